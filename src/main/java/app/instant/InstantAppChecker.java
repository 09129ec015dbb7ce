package app.instant;

import android.content.Context;

import android.os.Build;

/**
 * Utility class to check if the app is instant or not.
 */
public final class InstantAppChecker {

    public static Context appContext;
    public static Boolean instantAppCache;

    /**
     * Result is cached per application context. The method is synchronized so the static context
     * and cached result are always read and written together. A different application context
     * forces a fresh check.
     */
    public static synchronized boolean isInstantApp2(Context context) {
        Context applicationContext = context.getApplicationContext();
        // Reuse the cached result while the application context is unchanged
        if (appContext != null && instantAppCache != null && appContext == applicationContext) {
            return instantAppCache;
        }

        instantAppCache = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            instantAppCache = applicationContext.getPackageManager().isInstantApp();
        } else {
            try { // Older platforms: look for the instant apps runtime class
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");

                instantAppCache = Boolean.TRUE;
            } catch (ClassNotFoundException e) {
                instantAppCache = Boolean.FALSE;
            }
        }

        // The context is stored only after the result is known, so the cache check never pairs a
        // context with a stale or missing result.
        appContext = applicationContext;

        return instantAppCache;
    }
}
