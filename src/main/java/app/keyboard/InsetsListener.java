/*
 * Watches window insets on the decor view to follow the keyboard height and resize or dismiss the
 * EmojiPopup, then lets the decor view apply the insets as usual.
 */
package app.keyboard;

import android.util.Log;
import android.view.View;
import android.view.WindowInsets;

import utils.ThemeUtils;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {

    public final EmojiPopup emojiPopup;
    public int lastBottomInset;

    public InsetsListener(EmojiPopup emojiPopup) {
        this.emojiPopup = emojiPopup;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        // The keyboard height is the system window bottom inset minus the stable inset, unless the
        // system inset is the smaller one. For example, 900 and 126 give 774, while 0 and 126 give
        // 0.
        int bottomInset = insets.getSystemWindowInsetBottom() < insets.getStableInsetBottom() ? insets.getSystemWindowInsetBottom() : insets.getSystemWindowInsetBottom() - insets.getStableInsetBottom();

        // Zero is handled on every call even when unchanged, so a hidden keyboard keeps dismissing
        // a showing popup.
        if (bottomInset != lastBottomInset || bottomInset == 0) {
            this.lastBottomInset = bottomInset;

            if (bottomInset > ThemeUtils.dpToPx(emojiPopup.activity, 50)) {
                emojiPopup.updateSize(bottomInset);
            } else {
                emojiPopup.keyboardVisible = false;
                if(emojiPopup.isPopupShowing()) emojiPopup.dismiss();
            }
        }


        return emojiPopup.activity.getWindow().getDecorView().onApplyWindowInsets(insets);
    }
}
