/*
 * Shows a list of FontItem entries as one centred text cell each in a RecyclerView; the list comes
 * in from outside through the public items field. onCreateViewHolder inflates one cell layout for
 * every view type, and onBindViewHolder puts the item's content into that cell's title and gives
 * the cell a MultiClickListener built from this adapter, the item and 1.
 */
package app.hashtag;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.priverex.textstyle.fancyfonts.R;

import java.util.List;

import app.db.FontItem;
import app.fancy.listeners.FontPickerListener;
import app.ui.MultiClickListener;

public final class SymbolAdapter
extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the FontPickerListener given at construction; this adapter is what each cell's
     * MultiClickListener receives.
     */
    public final FontPickerListener listener;
    public List<FontItem> items;

    public SymbolAdapter(FontPickerListener fontPickerListener) {
        this.listener = fontPickerListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        // The cast holds because onCreateViewHolder builds a GroupViewHolder whatever the view
        // type.
        GroupViewHolder groupViewHolder = (GroupViewHolder)viewHolder;
        FontItem fontItem = this.items.get(n);
        groupViewHolder.title.setText(fontItem.content);
        groupViewHolder.itemView.setOnClickListener(new MultiClickListener(this, fontItem, 1));
    }

    @Override
    public final int getItemCount() {
        List<FontItem> list = this.items;
        // While items is still null the adapter reports no rows, so the grid draws nothing until a
        // list is assigned.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        return new GroupViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tags_expandable_group, viewGroup, false));
    }

    public final class GroupViewHolder
    extends RecyclerView.ViewHolder {
        public MaterialTextView title;

        public GroupViewHolder(View view) {
            super(view);
            this.title = (MaterialTextView)view.findViewById(R.id.titleCat);
            this.title.setGravity(4);
            this.title.setTextAppearance(view.getContext(), R.style.TextAppearance_AppCompat_Headline);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
            // A value of 17 is Gravity.CENTER, and the -2 sizes above are WRAP_CONTENT, so the
            // title sits centred in its cell at its natural size.
            params.gravity = 17;
            this.title.setLayoutParams(params);
        }
    }
}
