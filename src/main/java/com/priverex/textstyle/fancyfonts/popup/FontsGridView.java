/*
 * Grid whose column count adapts to the width, using one spacing value for both gaps and the
 * padding.
 */
package com.priverex.textstyle.fancyfonts.popup;

import android.content.Context;
import android.content.res.Resources;
import android.widget.GridView;

import com.priverex.textstyle.fancyfonts.R;

/**
 * Grid of one symbol group; as many columns as fit the width.
 */
public final class FontsGridView extends GridView {
    public FontsGridView(Context context) {
        super(context);
        Resources resources = getResources();
        int spacing = resources.getDimensionPixelSize(R.dimen.emoji_grid_view_spacing);
        setColumnWidth(resources.getDimensionPixelSize(R.dimen.emoji_grid_view_column_width));
        setHorizontalSpacing(spacing);
        setVerticalSpacing(spacing);
        setPadding(spacing, spacing, spacing, spacing);
        // With AUTO_FIT, more width yields more columns of the fixed width; the columns are not
        // stretched to a set count.
        setNumColumns(AUTO_FIT);
    }
}
