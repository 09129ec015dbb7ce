package app.ui;

import com.priverex.textstyle.fancyfonts.fancy.fonts.MainActivity;

import java.util.Objects;

import events.SuccessListener;
import update.UpdateInfo;

public final class MainSuccessListener implements SuccessListener {
    public final MainActivity activity;

    @Override
    public final void onSuccess(Object obj) {
        MainActivity mainActivity = this.activity;
        // obj must be an UpdateInfo, or the cast throws.
        UpdateInfo info = (UpdateInfo) obj;
        Objects.requireNonNull(mainActivity);
        // Only install status 11 shows the update snackbar; any other status is ignored.
        if (info.installStatus == 11) {
            mainActivity.showUpdateSnackbar();
        }
    }

    public MainSuccessListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
