/*
 * Handles completion of a config task; a failed task does nothing. On success it looks up the Long
 * "ad_turns" first in the config store's primary cache, then in its fallback cache, and logs a
 * missing value when neither has it. It then reads kKey and kSalt and decides whether to queue a
 * BritenixLoadTask on the app repository's executor. The activity supplies the application, the
 * preference context and the load target, while configHolder supplies the caches and the strings.
 */
package app.ui;

import android.text.TextUtils;

import com.priverex.textstyle.fancyfonts.fancy.MyApplication;
import com.priverex.textstyle.fancyfonts.fancy.fonts.MainActivity;

import java.util.Objects;

import org.json.JSONException;

import config.ConfigStore;
import configdata.ConfigContainer;
import configdata.ParameterReader;
import app.db.AppRepository;
import app.db.BritenixLoadTask;
import app.fancy.helpers.PrefsUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * After remote config completes, reads ad_turns and may start a britenix load.
 */
public final class AdConfigListener implements OnCompleteListener {
    /**
     * Context for the preference check and the repository, and the activity handed to the load
     * task.
     */
    public final MainActivity activity;
    public final ConfigStore configHolder;

    @Override
    public final void onComplete(Task result) {
        MainActivity mainActivity = this.activity;
        ConfigStore configStore = this.configHolder;
        Objects.requireNonNull(mainActivity);
        if (result.isSuccessful()) {
            Long l;
            MyApplication myApplication = (MyApplication) mainActivity.getApplication();
            ParameterReader reader = configStore.cache;
            ConfigContainer container = ParameterReader.getCachedContainer(reader.primaryCache);
            Long l2 = null;
            if (container != null) {
                try {
                    // getLong throws JSONException when the key is missing or its value can't be
                    // read as a number. That case counts as absent, the same as a missing
                    // container.
                    l = Long.valueOf(container.configs.getLong("ad_turns"));
                } catch (JSONException unused) {
                    l = null;
                }
            } else {
                l = null;
            }
            if (l != null) {
                // Only a hit in the primary cache is reported through onValueRead; a fallback hit
                // is not.
                reader.onValueRead("ad_turns", ParameterReader.getCachedContainer(reader.primaryCache));
                l.longValue();
            } else {
                // The fallback lookup follows the same rules. If it also fails, the key name and
                // the expected type Long are logged.
                container = ParameterReader.getCachedContainer(reader.fallbackCache);
                if (container != null) {
                    try {
                        l2 = Long.valueOf(container.configs.getLong("ad_turns"));
                    } catch (JSONException unused2) {
                    }
                }
                if (l2 != null) {
                    l2.longValue();
                } else {
                    ParameterReader.logMissingValue("ad_turns", "Long");
                }
            }

            Objects.requireNonNull(myApplication);
            // Both strings are read on every successful completion, whether or not ad_turns was
            // found.
            String string = configStore.getString("kKey");
            String string2 = configStore.getString("kSalt");
            // Britenix loading needs non-empty kKey and kSalt and runs only while the "britenix"
            // preference is false, which is its default.
            if (!(TextUtils.isEmpty(string) || TextUtils.isEmpty(string2) || PrefsUtils.getPrefBoolean(mainActivity, "britenix", false))) {
                AppRepository instance2 = AppRepository.getInstance(mainActivity);
                // The load is handed to the repository's executor rather than run inline in this
                // callback.
                instance2.executor.execute(new BritenixLoadTask(instance2, string, string2, mainActivity));
            }
        }
    }

    public AdConfigListener(MainActivity mainActivity, ConfigStore configStore) {
        this.activity = mainActivity;
        this.configHolder = configStore;
    }
}
