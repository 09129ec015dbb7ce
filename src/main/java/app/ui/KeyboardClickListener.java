/*
 * Keyboard toggle handler: it dismisses the emoji popup if it is showing, refreshes the toolbar
 * icons, sets the keyboard-hide icon, and asks the input method manager to show the soft keyboard
 * for the popup's edit text.
 */
package app.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.priverex.textstyle.fancyfonts.R;
import com.priverex.textstyle.fancyfonts.fancy.fonts.BaseAppFontsActivity;

import app.keyboard.EmojiPopup;

public final class KeyboardClickListener implements View.OnClickListener {
  public final BaseAppFontsActivity activity;

  public KeyboardClickListener(BaseAppFontsActivity baseAppFontsActivity) {
    this.activity = baseAppFontsActivity;
  }

  public final void onClick(View view) {
    BaseAppFontsActivity baseAppFontsActivity = this.activity;
    if (baseAppFontsActivity.keyboardController.isPopupShowing()) {
      baseAppFontsActivity.keyboardController.dismiss();
    }
    baseAppFontsActivity.updateToolbarIcons();
    baseAppFontsActivity.toggleKeyboardIcon.setImageResource(R.drawable.ic_keyboard_hide_white_36dp);
    EmojiPopup emojiPopup = baseAppFontsActivity.keyboardController;
    ((InputMethodManager) emojiPopup.activity.getSystemService("input_method")).showSoftInput(emojiPopup.editText, 1);
  }
}
