package app.ui;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.k_2;

import com.priverex.textstyle.fancyfonts.R;
import com.priverex.textstyle.fancyfonts.fancy.fonts.BaseAppFontsActivity;
import com.priverex.textstyle.fancyfonts.fancy.utils.PrefsRegistry;

import app.hashtag.HashTagsFragment;
import menu.MenuItemClickListener;
import menu.PopupMenuItem;

public final class FragmentCallback implements MenuItemClickListener, PrefsRegistry.PrefsStoreListener {
    public final BaseActivity activity;

    @Override
    public final void onItemClick(int i, Object obj) {
        // The stored BaseActivity must be a BaseAppFontsActivity, or this cast throws.
        BaseAppFontsActivity baseAppFontsActivity = (BaseAppFontsActivity) this.activity;
        PopupMenuItem menuItem = (PopupMenuItem) obj;
        // Item 0 sets keyboard state 1; item 1 opens the hashtags screen full-screen.
        if (i == 0) {
            baseAppFontsActivity.keyboardController.setState(1);
        } else if (i == 1) {
            FragmentManager manager = baseAppFontsActivity.A();
            k_2 hashTagsFragment = new HashTagsFragment();
            hashTagsFragment.C0(R.style.AppTheme_FullScreenDialog);
            hashTagsFragment.E0(manager, "HashTagsDialog");
        }
        // The menu closes after any item, including indexes with no action.
        baseAppFontsActivity.powerMenu.dismiss();
    }

    public FragmentCallback(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }
}
