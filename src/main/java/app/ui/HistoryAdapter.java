/*
 * RecyclerView adapter that shows history entries as text-only rows. The items list is set from
 * outside, and each row inflates fragment_texthistory with its number, lock and favorite controls
 * hidden. Each bind gives the row a new SwitchClickListener of kind 1 that holds this adapter.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.priverex.textstyle.fancyfonts.R;

import java.util.List;

import app.db.HistoryItem2;
import app.list.viewholder.ListItemViewHolder;
import app.listeners.ItemListener;

public final class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Null until a list is assigned, and while it is null getItemCount reports 0.
   */
  public List<HistoryItem2> items;
  /**
   * Told of a tapped row; HistoryView sets it to its host activity.
   */
  public ItemListener listener;

  public HistoryAdapter() {
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    // attachToRoot is false because RecyclerView adds the row itself.
    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_texthistory, viewGroup, false);
    return new ListItemViewHolder(view);
  }

  @Override
  public final int getItemCount() {
    List<HistoryItem2> list = this.items;
    return list != null ? list.size() : 0;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    ListItemViewHolder listItemViewHolder = (ListItemViewHolder) viewHolder;
    listItemViewHolder.item = this.items.get(position);
    // 8 is View.GONE, so the hidden controls take up no space in the row.
    listItemViewHolder.numberText.setVisibility(8);
    listItemViewHolder.lockedButton.setVisibility(8);
    listItemViewHolder.favoriteButton.setVisibility(8);
    listItemViewHolder.contentText.setText(listItemViewHolder.item.content);
    // The row's index travels in its tag to the click listener.
    listItemViewHolder.itemView.setTag(position);
    listItemViewHolder.itemView.setOnClickListener(new SwitchClickListener(this, 1));
  }
}
