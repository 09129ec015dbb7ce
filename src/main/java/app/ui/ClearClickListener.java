/*
 * Clear button handler for BaseAppFontsActivity. It refreshes the toolbar icons, sets this
 * button's icon, empties and focuses the input, closes the keyboard popup if it is open, and
 * finally asks the application to show an interstitial if one is ready.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import com.priverex.textstyle.fancyfonts.R;
import com.priverex.textstyle.fancyfonts.fancy.MyApplication;
import com.priverex.textstyle.fancyfonts.fancy.fonts.BaseAppFontsActivity;

public final class ClearClickListener implements View.OnClickListener {
    public final BaseAppFontsActivity activity;

    @Override
    public final void onClick(View view) {
        BaseAppFontsActivity baseAppFontsActivity = this.activity;
        baseAppFontsActivity.updateToolbarIcons();
        baseAppFontsActivity.newTextIcon.setImageResource(R.drawable.ic_fiber_new_white_48dp);
        baseAppFontsActivity.inputEditText.setText("");
        baseAppFontsActivity.inputEditText.requestFocus();
        // The popup is dismissed only while it is showing, so a click with the popup closed leaves
        // it closed.
        if (baseAppFontsActivity.keyboardController.isPopupShowing()) {
            Log.e("robin", "new key showing");
            baseAppFontsActivity.keyboardController.dismiss();
        }
        ((MyApplication) baseAppFontsActivity.getApplication()).showInterstitialIfReady();
    }

    public ClearClickListener(BaseAppFontsActivity baseAppFontsActivity) {
        this.activity = baseAppFontsActivity;
    }
}
