package handlers;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.priverex.textstyle.fancyfonts.fancy.fonts.MainActivity;

import app.ui.AdConfigListener;
import config.ConfigStore;

/**
 * Once the remote-config defaults are set: fetch and activate the remote values, then let
 * AdConfigListener read them.
 */
public final class DefaultsSetListener implements OnCompleteListener<Void> {
    public final MainActivity activity;
    public final ConfigStore configStore;

    public DefaultsSetListener(MainActivity activity, ConfigStore configStore) {
        this.activity = activity;
        this.configStore = configStore;
    }

    @Override
    public void onComplete(Task<Void> task) {
        configStore.fetchAndActivate().addOnCompleteListener(new AdConfigListener(activity, configStore));
    }
}
