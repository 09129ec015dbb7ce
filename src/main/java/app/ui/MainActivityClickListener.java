/*
 * Click handler that asks the main activity's update manager to complete an update. No check is
 * made here on whether a download has finished.
 */
package app.ui;

import android.view.View;

import com.priverex.textstyle.fancyfonts.fancy.fonts.MainActivity;

public final class MainActivityClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.updateManager.completeUpdate();
    }

    public MainActivityClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
