package app.ui;

import com.iammert.library.readablebottombar.ReadableBottomBar;
import com.priverex.textstyle.fancyfonts.fancy.fonts.MainActivity;

/**
 * Holds the MainActivity for bottom bar callbacks; declares no methods itself.
 */
public final class BottomBarListener implements ReadableBottomBar.b_2 {
    public final MainActivity activity;

    public BottomBarListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
