// Part of the Firebase Remote Config stand-in: the work behind setConfigSettingsAsync.
package app.config;

import java.util.concurrent.Callable;

import config.ConfigStore;

public final class ApplySettingsTask implements Callable<Void> {
    public final ConfigStore store;
    public final ConfigSettings settings;

    public ApplySettingsTask(ConfigStore store, ConfigSettings settings) {
        this.store = store;
        this.settings = settings;
    }

    @Override
    public Void call() {
        store.settings = settings;
        return null;
    }
}
