/*
 * A FrameLayout that adds nothing beyond a constructor taking only a Context.
 */
package com.priverex.textstyle.fancyfonts.fancy.fonts.viewholders;

import android.content.Context;
import android.widget.FrameLayout;

public class PopupFrameLayout extends FrameLayout {
   
    public PopupFrameLayout(final Context context) {
        super(context);
    }
}
