/*
 * RecyclerView adapter showing one row per hashtag group. Each bind sets the row text to the group
 * title and wires a click that passes the group and its position to the supplied callback. The
 * owner supplies data by assigning items directly.
 */
package app.hashtag;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priverex.textstyle.fancyfonts.R;

import java.util.List;

import app.db.TagCategory;

/**
 * Lists the hashtag groups by title. A tap reports the group to the callback.
 */
public final class TagGroupAdapter extends RecyclerView.Adapter<TagGroupAdapter.GroupViewHolder> {
    public final OnGroupClickListener callback;
    /**
     * Null until the owner assigns a list. getItemCount treats null as zero rows, so the adapter
     * can be attached before data arrives.
     */
    public List<TagCategory> items;

    public TagGroupAdapter(OnGroupClickListener callback) {
        this.callback = callback;
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hashtag_group_row, parent, false));
    }

    @Override
    public final void onBindViewHolder(GroupViewHolder holder, int position) {
        final TagCategory group = items.get(position);
        holder.title.setText(group.info.title);
        // A new listener is set on every bind, so a recycled row reports the group it currently
        // shows, not the one it held before.
        holder.itemView.setOnClickListener(view -> callback.onGroupClick(group, position));
    }

    public interface OnGroupClickListener {
        void onGroupClick(TagCategory group, int position);
    }

    public static final class GroupViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public GroupViewHolder(View view) {
            super(view);
            // Looked up once per holder, so binding does not search the view tree again.
            title = view.findViewById(R.id.groupTitle);
        }
    }
}
