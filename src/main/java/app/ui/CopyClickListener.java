/*
 * Copy button handler: it refreshes the toolbar icons, sets the copy icon's image, puts the edit
 * text's current content on the clipboard as plain text labeled "Fancy Text", and then asks the
 * application to show an interstitial if one is ready.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import com.priverex.textstyle.fancyfonts.R;
import com.priverex.textstyle.fancyfonts.fancy.MyApplication;
import com.priverex.textstyle.fancyfonts.fancy.fonts.BaseAppFontsActivity;

public final class CopyClickListener implements View.OnClickListener {
  public final BaseAppFontsActivity activity;

  public CopyClickListener(BaseAppFontsActivity baseAppFontsActivity) {
    this.activity = baseAppFontsActivity;
  }

  public final void onClick(View view) {
    BaseAppFontsActivity baseAppFontsActivity = this.activity;
    int defaultValue = BaseAppFontsActivity.DEFAULT_VALUE;
    baseAppFontsActivity.updateToolbarIcons();
    baseAppFontsActivity.copyTextIcon.setImageResource(R.drawable.ic_content_copy_white_48dp);
    ClipData newPlainText = ClipData.newPlainText("Fancy Text", baseAppFontsActivity.inputEditText.getText().toString());
    ((ClipboardManager) baseAppFontsActivity.getSystemService("clipboard")).setPrimaryClip(newPlainText);
    int versionCode = MyApplication.VERSION_CODE;
    ((MyApplication) baseAppFontsActivity.getApplication()).showInterstitialIfReady();
  }
}
