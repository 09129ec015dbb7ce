/*
 * Handles the back key for a fonts activity: if the emoji popup's page container holds any views,
 * it empties the container, clicks the keyboard toggle icon and consumes the event; otherwise the
 * key passes through.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;

import com.priverex.textstyle.fancyfonts.fancy.fonts.BaseAppFontsActivity;
import com.priverex.textstyle.fancyfonts.fancy.fonts.FontsActivity;

import java.util.Objects;

import app.keyboard.EmojiPopup;

public final class BackKeyListener implements View.OnKeyListener {
  public final BaseAppFontsActivity activity;

  public BackKeyListener(BaseAppFontsActivity fontsActivity) {
    this.activity = fontsActivity;
  }

  public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
    BaseAppFontsActivity fontsActivity = this.activity;
    BaseAppFontsActivity baseAppFontsActivity = fontsActivity;
    int defaultIndex = FontsActivity.DEFAULT_INDEX;
    Objects.requireNonNull(baseAppFontsActivity);
    // Both the down and the up event of a back press arrive here; once the first has emptied the
    // container, the second finds it empty and returns false.
    if (keyCode != KeyEvent.KEYCODE_BACK) {
      return false;
    }
    EmojiPopup emojiPopup = baseAppFontsActivity.keyboardController;
    boolean closed = false;
    if (emojiPopup.pageContainer.getChildCount() > 0) {
      emojiPopup.pageContainer.removeAllViews();
      closed = true;
    }
    if (closed) {
      baseAppFontsActivity.toggleKeyboardIcon.performClick();
      return true;
    }
    // Returning false lets the activity's normal back handling run.
    return false;
  }
}
