package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.priverex.textstyle.fancyfonts.R;

import java.util.List;

import app.db.HistoryItem;
import app.list.viewholder.ListItemViewHolder;
import app.listeners.ItemListener;

/**
 * Lists history entries, showing only their content text.
 */
public final class HistoryAdapter extends RecyclerView.e_2 {
  public List<HistoryItem> items;
  /**
   * Always null here.
   */
  public final ItemListener listener = null;

  public HistoryAdapter() {
  }

  @Override
  public final RecyclerView.a0_2 f(ViewGroup viewGroup, int viewType) {
    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_texthistory, viewGroup, false);
    return new ListItemViewHolder(view);
  }

  @Override
  public final int a() {
    List<HistoryItem> list = this.items;
    // Reports zero rows until items is assigned.
    return list != null ? list.size() : 0;
  }

  @Override
  public final void e(RecyclerView.a0_2 viewHolder, int position) {
    ListItemViewHolder listItemViewHolder = (ListItemViewHolder) viewHolder;
    listItemViewHolder.item = this.items.get(position);
    // 8 is View.GONE. These controls are hidden on every bind because holders are reused.
    listItemViewHolder.numberText.setVisibility(8);
    listItemViewHolder.lockedButton.setVisibility(8);
    listItemViewHolder.favoriteButton.setVisibility(8);
    listItemViewHolder.contentText.setText(listItemViewHolder.item.content);
    // A new click listener with kind 1 is created on each bind.
    listItemViewHolder.itemView.setOnClickListener(new SwitchClickListener(this, 1));
  }
}
