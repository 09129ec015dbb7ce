/*
 * A scrolling container for a single ChipGroup that can only be built from code. Its one
 * constructor pads all four sides with the emoji_grid_view_spacing dimension and turns on the
 * vertical scroll bar.
 */
package com.priverex.textstyle.fancyfonts.fancy.fonts.ascii;

import android.content.Context;
import android.content.res.Resources;

import androidx.core.widget.NestedScrollView;

import tags.TagSelectionListener;

import com.google.android.material.chip.ChipGroup;
import com.priverex.textstyle.fancyfonts.R;

public class SymbolsGridView extends NestedScrollView implements TagSelectionListener {
    public SymbolsGridView(final Context context) {
        super(context);

        final Resources resources = getResources();
        final int stickersSize =
                resources.getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size);
        final int padding = resources.getDimensionPixelSize(R.dimen.emoji_grid_view_spacing);
        setPadding(padding, padding, padding, padding);
        
        // The group is created from getContext(), which is the context passed to super. It becomes
        // the scroll view's only child.
        ChipGroup chip = new ChipGroup(getContext());
        addView(chip);
        setVerticalScrollBarEnabled(true);
    }

	@Override
	public final void onSymbolSelected(String symbol) {
	     throw new NullPointerException();
	}
}
