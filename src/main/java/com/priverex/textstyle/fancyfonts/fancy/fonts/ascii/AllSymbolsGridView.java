/*
 * A vertically scrolling container that holds one ChipGroup, padded on all four sides by the
 * margin_8dp dimension and drawn on a white background. Both constructors call setView after the
 * superclass constructor, so a view inflated from XML and one built in code get the same layout.
 */
package com.priverex.textstyle.fancyfonts.fancy.fonts.ascii;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.chip.ChipGroup;
import com.priverex.textstyle.fancyfonts.R;

public class AllSymbolsGridView extends NestedScrollView
{
	 public Context _context;
	 
	public AllSymbolsGridView(Context context) {
		  super(context);		  
		  setView(context);
	}

	private void setView(Context context) {
		Resources resources = getResources();
		int stickersSize = resources.getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size);
        int padding = resources.getDimensionPixelSize(R.dimen.margin_8dp);
        
        // _context is stored before the ChipGroup is built, because the group is created from it.
        _context = context;
        setPadding(padding, padding, padding, padding);
              
        ChipGroup chip = new ChipGroup(_context);
        // NestedScrollView accepts only one direct child, so any chips have to go inside this
        // group rather than into the scroll view itself.
        addView(chip);
                 
        setBackgroundColor(getResources().getColor(R.color.white));
        setVerticalScrollBarEnabled(true);
	}
	
	public AllSymbolsGridView(Context context, AttributeSet attrs) {
		  super(context, attrs);
		  
		  setView(context);
	}

  
}
