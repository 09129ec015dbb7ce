/*
 * RecyclerView adapter that inflates one chip row per tag. On each bind it attaches a
 * TagClickListener that carries that row's tag and position. The tags list is assigned from
 * outside, and until then the adapter reports no rows.
 */
package app.hashtag;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.db.TagItem;

import com.google.android.material.chip.Chip;
import com.priverex.textstyle.fancyfonts.R;

import java.util.List;

/**
 * Shows each TagItem's tag on a chip. Clicks go to the listener passed in.
 */
public final class TagAdapter extends RecyclerView.Adapter {

    public final OnTagClickListener listener;
    public List<TagItem> tags;


    public TagAdapter(final OnTagClickListener listener) {
        this.listener = listener;
    }


    @Override
    public final int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives.
        return tags == null ? 0 : tags.size();
    }


    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final TagViewHolder tagViewHolder = (TagViewHolder) holder;
        // Reads the list directly, so tags must hold an item at this position when the row is
        // bound.
        final TagItem tag = tags.get(position);
        tagViewHolder.chip.setText(tag.tag);
        // A new listener is made on each bind and captures the bind-time position; the whole row
        // takes the click, not just the chip.
        tagViewHolder.itemView.setOnClickListener(new TagClickListener(this, tag, position));
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent,
                                                            final int viewType) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.ascii_child,
                parent,
                false);
        return new TagViewHolder(v);
    }


    public interface OnTagClickListener {
        void onTagClick(TagItem tag, int position);
    }

    public final class TagViewHolder extends RecyclerView
            .ViewHolder {

        public Chip chip;

        public TagViewHolder(final View view) {
            super(view);
            // The ascii_child layout must contain a view with the id tagChip.
            chip = view.findViewById(R.id.tagChip);
        }

    }

}
