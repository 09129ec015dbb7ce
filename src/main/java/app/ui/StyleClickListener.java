/*
 * Font style button handler: it refreshes the toolbar icons, sets the text-fields icon image, and
 * shows page 0 of the keyboard controller.
 */
package app.ui;

import android.view.View;

import com.priverex.textstyle.fancyfonts.R;
import com.priverex.textstyle.fancyfonts.fancy.fonts.BaseAppFontsActivity;

public final class StyleClickListener implements View.OnClickListener {
  public final BaseAppFontsActivity activity;

  public StyleClickListener(BaseAppFontsActivity baseAppFontsActivity) {
    this.activity = baseAppFontsActivity;
  }

  public final void onClick(View view) {
    BaseAppFontsActivity baseAppFontsActivity = this.activity;
    int defaultValue = BaseAppFontsActivity.DEFAULT_VALUE;
    baseAppFontsActivity.updateToolbarIcons();
    baseAppFontsActivity.fontStyleIcon.setImageResource(R.drawable.ic_text_fields_white_48dp);
    // Which page index 0 selects is decided by EmojiPopup.showPage.
    baseAppFontsActivity.keyboardController.showPage(0);
  }
}
