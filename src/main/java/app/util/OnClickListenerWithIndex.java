package app.util;

import android.view.View;

import com.priverex.textstyle.fancyfonts.R;
import com.priverex.textstyle.fancyfonts.fancy.fonts.BaseAppFontsActivity;

/**
 * Click listener whose index picks the action and the expected target type. Index 2: the symbols
 * icon of a BaseAppFontsActivity opens the symbol page (page 1) of the keyboard popup.
 */
public final class OnClickListenerWithIndex implements View.OnClickListener {
    public final Object target;
    public final int index;

    public OnClickListenerWithIndex(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 2: {
                BaseAppFontsActivity activity = (BaseAppFontsActivity) target;
                activity.updateToolbarIcons();
                activity.symbolsIcon.setImageResource(R.drawable.ic_symbol_36_white);
                activity.keyboardController.showPage(1);
                return;
            }
            default:
                return;
        }
    }
}
