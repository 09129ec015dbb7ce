package app.ui;

import android.content.IntentSender;

import com.priverex.textstyle.fancyfonts.fancy.fonts.MainActivity;

import java.util.Objects;

import events.SuccessListener;
import update.UpdateInfo;
import update.UpdateOptions;

public final class MainUpdateListener implements SuccessListener {
    public final MainActivity activity;

    @Override
    public final void onSuccess(Object obj) {
        MainActivity mainActivity = this.activity;
        UpdateInfo info = (UpdateInfo) obj;
        Objects.requireNonNull(mainActivity);
        // Acts only when availability is 2 and option 1 yields a pending intent.
        if (info.availability == 2) {
            boolean updateAllowed = info.pendingIntentFor(UpdateOptions.of(1)) != null;
            if (updateAllowed) {
                try {
                    // Set before the flow starts, so it stays true even if startUpdateFlow throws.
                    mainActivity.billingInitialized = true;
                    mainActivity.updateManager.registerListener(mainActivity);
                    mainActivity.updateManager.startUpdateFlow(info, mainActivity);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public MainUpdateListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
