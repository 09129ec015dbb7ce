// Part of the Firebase Remote Config stand-in (ConfigCacheClient): keeps one container in memory.
package configdata;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigCache {
    public ConfigContainer container;

    public Task<ConfigContainer> put(ConfigContainer container) {
        this.container = container;
        return Tasks.forResult(container);
    }
}
