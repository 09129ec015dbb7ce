// Stand-in for the Firebase Remote Config client (FirebaseRemoteConfig), which is not served here:
// the defaults set from the app's XML are the values; there is no server, so a fetch finds nothing
// new and the defaults stay.
package config;

import android.app.ActivityThread;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

import configdata.ConfigCache;
import configdata.ParameterReader;

public final class ConfigStore {
    private static ConfigStore instance;

    // Firebase takes the application context from its app registry, filled at process start.
    public final Context context;
    // The work is small, so it runs on the main thread.
    public final Executor executor = TaskExecutors.MAIN_THREAD;
    // The defaults.
    public final ConfigCache remoteConfig = new ConfigCache();
    public final ConfigCache activated = new ConfigCache();
    public final ParameterReader cache = new ParameterReader(activated, remoteConfig);

    private ConfigStore(Context context) {
        this.context = context;
    }

    // One client per running application.
    public static synchronized ConfigStore getInstance() {
        Context application = ActivityThread.currentApplication();
        if (instance == null || instance.context != application) {
            instance = new ConfigStore(application);
        }
        return instance;
    }

    // No server answers: nothing is fetched and nothing new is activated.
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public String getString(String key) {
        return cache.getString(key);
    }
}
