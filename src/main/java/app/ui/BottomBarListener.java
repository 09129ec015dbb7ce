package app.ui;

import com.iammert.library.readablebottombar.ReadableBottomBar;
import com.priverex.textstyle.fancyfonts.fancy.fonts.MainActivity;

/**
 * Bottom bar tab taps: the activity's navigator switches to that tab.
 */
public final class BottomBarListener implements ReadableBottomBar.ItemSelectListener {
    public final MainActivity activity;

    public BottomBarListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onItemSelected(int index) {
        activity.fragmentNavigator.switchTab(index);
    }
}
