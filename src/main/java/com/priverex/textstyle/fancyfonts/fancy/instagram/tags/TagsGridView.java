/*
 * A vertically scrolling, padded white container that holds one ChipGroup and forwards tag
 * selections to whatever listener is assigned to its public listener field. The emoji grid spacing
 * dimension gives the padding on all four sides.
 */
package com.priverex.textstyle.fancyfonts.fancy.instagram.tags;

import android.content.Context;
import android.content.res.Resources;

import androidx.core.widget.NestedScrollView;

import tags.TagSelectionListener;

import com.google.android.material.chip.ChipGroup;
import com.priverex.textstyle.fancyfonts.R;

public class TagsGridView extends NestedScrollView implements TagSelectionListener {
    public static final int DEFAULT_INDEX = 0;
    public final ChipGroup chipGroup;
    public TagSelectionListener listener;

    public TagsGridView(Context context) {
        super(context);

        Resources resources = getResources();
        // The preview size is read but not used.
        resources.getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size);
        int spacing = resources.getDimensionPixelSize(R.dimen.emoji_grid_view_spacing);
        this.setPadding(spacing, spacing, spacing, spacing);

        chipGroup = new ChipGroup(this.getContext());

        // NestedScrollView accepts a single direct child, so the ChipGroup is the only view added
        // here, and chips belong inside it.
        addView(chipGroup);

        setBackgroundColor(getResources().getColor(R.color.white));
        setVerticalScrollBarEnabled(true);
    }

    @Override
    public final void onSymbolSelected(String tag) {
        // listener is never set inside this class, so it must be assigned before any selection
        // arrives or this call throws a NullPointerException.
        listener.onSymbolSelected(tag);
    }
}
