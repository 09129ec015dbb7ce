package app.powermenu;

import android.view.Gravity;
import android.view.View;

import com.skydoves.powermenu.AbstractPowerMenu;

/**
 * Runnable so the show can be posted. The popup is centred on anchorView only when menu.A is true,
 * but callback.c() runs in both cases.
 */
public final class ShowMenuTask implements Runnable {
    public final AbstractPowerMenu menu;
    public final View anchorView;
    public final j8.a_2 callback;

    public ShowMenuTask(
            AbstractPowerMenu menu,
            View anchorView,
            j8.a_2 callback) {
        this.menu = menu;
        this.anchorView = anchorView;
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (menu.A) {
            menu.u.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
        }
        callback.c();
    }
}
