/*
 * Success listener for an update-info query. It starts an update flow on the main activity only
 * when an update is available and the immediate update type is allowed; otherwise it does nothing.
 * Before starting, it sets updateFlowStarted and registers the activity as a listener on the
 * update manager.
 */
package app.ui;

import android.content.IntentSender;

import com.priverex.textstyle.fancyfonts.fancy.fonts.MainActivity;

import java.util.Objects;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

public final class MainUpdateListener implements OnSuccessListener {
    public final MainActivity activity;

    @Override
    public final void onSuccess(Object obj) {
        MainActivity mainActivity = this.activity;
        AppUpdateInfo info = (AppUpdateInfo) obj;
        Objects.requireNonNull(mainActivity);
        // Both conditions must hold. Any other availability value, such as an update already in
        // progress, leaves everything untouched.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            boolean updateAllowed = info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE));
            if (updateAllowed) {
                try {
                    // Set before the flow starts, so it stays true even if startUpdateFlowForResult throws.
                    mainActivity.updateFlowStarted = true;
                    mainActivity.updateManager.registerListener(mainActivity);
                    // The flexible flow: the finished download comes back through the install
                    // listener, and the RESTART snackbar installs it.
                    mainActivity.updateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, mainActivity, 0);
                } catch (IntentSender.SendIntentException e) {
                    // A send failure is only printed; updateFlowStarted stays true and the
                    // listener stays registered.
                    e.printStackTrace();
                }
            }
        }
    }

    public MainUpdateListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
