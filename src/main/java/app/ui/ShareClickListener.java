/*
 * Share button handler: it refreshes the toolbar icons, sets the share icon's image, and passes
 * the edit text's current content to ShareUtils.shareText.
 */
package app.ui;

import android.view.View;

import com.priverex.textstyle.fancyfonts.R;
import com.priverex.textstyle.fancyfonts.fancy.fonts.BaseAppFontsActivity;

import app.fancy.helpers.ShareUtils;

public final class ShareClickListener implements View.OnClickListener {
  public final BaseAppFontsActivity activity;

  public ShareClickListener(BaseAppFontsActivity baseAppFontsActivity) {
    this.activity = baseAppFontsActivity;
  }

  public final void onClick(View view) {
    BaseAppFontsActivity baseAppFontsActivity = this.activity;
    int defaultValue = BaseAppFontsActivity.DEFAULT_VALUE;
    baseAppFontsActivity.updateToolbarIcons();
    baseAppFontsActivity.shareIcon.setImageResource(R.drawable.ic_share_white_48dp);
    // The text is read at click time, so whatever styled content the field holds at that moment is
    // shared.
    ShareUtils.shareText(baseAppFontsActivity, baseAppFontsActivity.inputEditText.getText().toString());
  }
}
