/*
 * Success listener for an update-info query. When the reported install status is DOWNLOADED, the
 * main activity shows its update snackbar; any other status does nothing.
 */
package app.ui;

import com.priverex.textstyle.fancyfonts.fancy.fonts.MainActivity;

import java.util.Objects;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.InstallStatus;

public final class MainSuccessListener implements OnSuccessListener {
    public final MainActivity activity;

    @Override
    public final void onSuccess(Object obj) {
        MainActivity mainActivity = this.activity;
        // obj must be an AppUpdateInfo, or the cast throws.
        AppUpdateInfo info = (AppUpdateInfo) obj;
        Objects.requireNonNull(mainActivity);
        // Only DOWNLOADED reacts, so a pending or still-installing update shows nothing.
        if (info.installStatus() == InstallStatus.DOWNLOADED) {
            mainActivity.showUpdateSnackbar();
        }
    }

    public MainSuccessListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
