// Part of the Firebase Remote Config stand-in (FirebaseRemoteConfigSettings).
package app.config;

public final class ConfigSettings {
    public final long minimumFetchIntervalSeconds;

    public ConfigSettings(Builder builder) {
        this.minimumFetchIntervalSeconds = builder.minimumFetchIntervalSeconds;
    }

    public static final class Builder {
        public long minimumFetchIntervalSeconds = 43200L;
    }
}
