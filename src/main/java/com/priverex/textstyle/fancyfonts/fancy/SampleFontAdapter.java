/*
 * Lists the activity's fonts, showing the sample_text_fancy string styled by each item's own type,
 * with a heart on unlocked rows and a lock on locked ones. The adapter reads fonts and
 * selectedIndex straight from TextDecoratorActionActivity, so the activity changes those fields
 * and then notifies the adapter.
 */
package com.priverex.textstyle.fancyfonts.fancy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.decorate.ActionClickListener;
import app.decorate.ApplyStyleClickListener;
import app.textstyle.TextStyler;

import com.priverex.textstyle.fancyfonts.R;

import java.text.MessageFormat;

public final class SampleFontAdapter extends RecyclerView.Adapter {

    public final TextDecoratorActionActivity activity;

    public SampleFontAdapter(TextDecoratorActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_textdecoratorobject, parent, false);
        // ItemViewHolder is an inner class of the activity, so it needs an enclosing activity
        // instance to be built.
        return activity.new ItemViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final TextDecoratorActionActivity.ItemViewHolder vh = (TextDecoratorActionActivity.ItemViewHolder) holder;

        vh.item = activity.fonts.get(position);
         vh.numberView.setText(MessageFormat.format("{0}", position + 1));
        if (!vh.item.isLocked) {
            // The filled heart follows the list position stored in selectedIndex, not the item id
            // as in FontStyleAdapter.
            if (position == activity.selectedIndex)
                vh.favoriteView.setImageResource(R.drawable.heart_selected);
            else
                vh.favoriteView.setImageResource(R.drawable.heart);
            vh.lockedView.setVisibility(View.INVISIBLE);
            vh.favoriteView.setOnClickListener(new ApplyStyleClickListener(this, vh));
        } else {
            vh.favoriteView.setImageDrawable(null);
            vh.lockedView.setVisibility(View.VISIBLE);
        }

        // set tag
        vh.contentView.setTag(activity.fonts.get(position));
        if (!vh.item.isLocked) {
            vh.contentView.setOnClickListener(new ActionClickListener(this, 0));
        }
        // Each item's own type is passed as the style mode, and the result is set as plain text
        // with no HTML parsing.
        vh.contentView.setText(MessageFormat.format("{0}", TextStyler.applyStyle(activity.getString(R.string.sample_text_fancy), vh.item, vh.item.type)));

    }

    @Override
    public final int getItemCount() {
        return (activity.fonts == null) ? 0 : activity.fonts.size();
    }
}
