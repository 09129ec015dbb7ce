// Part of the Firebase Remote Config stand-in: the work behind setConfigSettingsAsync.
package app.config;

import java.util.concurrent.Callable;

import config.ConfigStore;

public final class ApplySettingsTask implements Callable<Void> {
    public ApplySettingsTask(ConfigStore store, ConfigSettings settings) {
    }

    // Nothing is ever fetched, so there is no fetch interval to apply.
    @Override
    public Void call() {
        return null;
    }
}
