/*
 * Handles power-menu item clicks for a BaseAppFontsActivity and dismisses the menu after every
 * click, including indices other than 0 and 1. The stored BaseActivity must actually be a
 * BaseAppFontsActivity, or onItemClick throws ClassCastException.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;

import com.priverex.textstyle.fancyfonts.R;
import com.priverex.textstyle.fancyfonts.fancy.fonts.BaseAppFontsActivity;
import com.priverex.textstyle.fancyfonts.fancy.utils.PrefsRegistry;

import app.hashtag.HashTagsFragment;
import com.skydoves.powermenu.OnMenuItemClickListener;

public final class FragmentCallback implements OnMenuItemClickListener, PrefsRegistry.PrefsStoreListener {
    public final BaseActivity activity;

    @Override
    public final void onItemClick(int i, Object obj) {
        BaseAppFontsActivity baseAppFontsActivity = (BaseAppFontsActivity) this.activity;
        // Item 0 opens the symbol page (page 1); item 1 opens the hashtags screen full-screen.
        if (i == 0) {
            baseAppFontsActivity.keyboardController.showPage(1);
        } else if (i == 1) {
            FragmentManager manager = baseAppFontsActivity.getSupportFragmentManager();
            DialogFragment hashTagsFragment = new HashTagsFragment();
            hashTagsFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
            // The full-screen style is applied before show, because a DialogFragment's style has
            // to be set before its dialog is created. The dialog is shown under the tag
            // "HashTagsDialog".
            hashTagsFragment.show(manager, "HashTagsDialog");
        }
        baseAppFontsActivity.powerMenu.dismiss();
    }

    public FragmentCallback(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }
}
