package com.priverex.textstyle.fancyfonts.fancy.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.TypedValue;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;

import com.priverex.textstyle.fancyfonts.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.fancy.helpers.PrefsChangeListener;

/**
 * Theme preferences shared by every screen: the stored theme is applied as an activity is created,
 * and a change of a tracked key recreates the activity.
 */
public final class PrefsRegistry {

    /**
     * Returns the resource id a theme attribute points to, or 0 when it is unset or not a
     * reference.
     */
    public static int resolveAttribute(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        return value.resourceId;
    }

    /** The party told when a tracked preference changes. */
    public interface PrefsStoreListener {
    }

    /**
     * One activity's watch on the preferences: keys maps each tracked key to its string resource.
     */
    public static final class PrefsStore {
        public static Set<String> themeKeys;
        public final Map<String, Integer> keys = new HashMap<>();
        public PrefsStoreListener callback;
        // Held here, since SharedPreferences keeps its listeners only weakly.
        public final SharedPreferences.OnSharedPreferenceChangeListener listener = new PrefsChangeListener(this);
    }

    public static final class ThemeApplier {
        /** Sets the stored night mode and theme (base style plus its colour overlay) on the activity. */
        public static void apply(Activity activity) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
            // Night mode follows the system's unless the user turned that off.
            AppCompatDelegate.setDefaultNightMode(prefs.getBoolean(activity.getString(R.string.pref_daynight_auto), true)
                    ? AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM : AppCompatDelegate.MODE_NIGHT_NO);
            String name = prefs.getString(activity.getString(R.string.pref_theme), "default");
            ThemePreference.ThemeEntry entry = ThemePreference.themeStyles.get(name);
            if (entry == null) {
                entry = ThemePreference.themeStyles.get("default");
            }
            activity.setTheme(entry.themeStyleRes);
            // "default" has no overlay (-1).
            if (entry.dialogStyleRes != -1) {
                activity.getTheme().applyStyle(entry.dialogStyleRes, true);
            }
        }
    }

    public static final class ActivityPrefs {
        public static void applyPreferences(Activity activity) {
            ThemeApplier.apply(activity);
        }
    }
}
