// Part of the Firebase Remote Config stand-in (ConfigGetParameterHandler): a value is read from the
// activated values first, then from the defaults.
package configdata;

import android.util.Log;

public final class ParameterReader {
    public final ConfigCache primaryCache;
    public final ConfigCache fallbackCache;

    public ParameterReader(ConfigCache primaryCache, ConfigCache fallbackCache) {
        this.primaryCache = primaryCache;
        this.fallbackCache = fallbackCache;
    }

    public static ConfigContainer getCachedContainer(ConfigCache cache) {
        return cache.container;
    }

    // Firebase tells its personalization listeners here; there are none.
    public void onValueRead(String key, ConfigContainer container) {
    }

    public static void logMissingValue(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }

    // A missing key reads as the empty string.
    public String getString(String key) {
        for (ConfigCache source : new ConfigCache[]{primaryCache, fallbackCache}) {
            ConfigContainer container = getCachedContainer(source);
            if (container != null && container.configs.has(key)) {
                return container.configs.optString(key);
            }
        }
        logMissingValue(key, "String");
        return "";
    }
}
