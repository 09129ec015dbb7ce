/*
 * Shows theme choices as clickable views inside one preference row and keeps the chosen theme
 * name, with "default" as the fallback. Three static tables are filled once when the class loads.
 * themeIdToName maps each view id in preference_theme to a theme name, and themeStyles and
 * dialogThemeStyles map that name to the title, base style and paired style for activities and
 * full-screen dialogs. onSetInitialValue reads the stored name and shows its title as the summary,
 * and onBindViewHolder gives each mapped view a ThemeClickListener that carries its name.
 */
package com.priverex.textstyle.fancyfonts.fancy.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.Preference;

import com.priverex.textstyle.fancyfonts.R;

import androidx.preference.PreferenceViewHolder;
import app.fancy.helpers.ThemeClickListener;

public class ThemePreference extends Preference {
    /**
     * Keys are view ids in the preference_theme layout; every id here must exist there, because
     * onBindViewHolder uses each found view without a null check.
     */
    public static final androidx.collection.ArrayMap<Integer, String> themeIdToName = new androidx.collection.ArrayMap<>();
    /**
     * Each name in themeIdToName has an entry in both style tables, with the same title string in
     * each.
     */
    public static final androidx.collection.ArrayMap<String, ThemePreference.ThemeEntry> themeStyles = new androidx.collection.ArrayMap<>();
    public static final androidx.collection.ArrayMap<String, ThemePreference.ThemeEntry> dialogThemeStyles = new androidx.collection.ArrayMap<>();

    /**
     * Name of the chosen theme, a key into the two style tables; set in onSetInitialValue.
     */
    public String selectedTheme;

    public ThemePreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThemePreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutResource(R.layout.preference_theme);
    }

    @Override
    public final Object onGetDefaultValue(TypedArray a, int index) {
        return "default";
    }

    @Override
    public final void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        // Restores the persisted name or takes the default from onGetDefaultValue; an empty or
        // missing name falls back to "default".
        selectedTheme = restoreValue ? getPersistedString(null) : (String) defaultValue;
        if (TextUtils.isEmpty(selectedTheme)) {
            selectedTheme = "default";
        }

        // The name must be a key of themeStyles, or the lookup gives null and reading titleRes
        // throws. Example: a persisted "sepia" finds LightThemeEntry(R.string.theme_sepia,
        // R.style.Sepia) and shows that string as the summary.
        final int texttheme = themeStyles.getOrDefault(selectedTheme, null).titleRes;
        setSummary(getContext().getString(texttheme));
    }

    @Override
    public final boolean shouldDisableDependents() {
        ThemePreference.ThemeEntry theme = themeStyles.getOrDefault(selectedTheme, null);
        // Returns true for every theme, so dependents are disabled whatever is selected.
        return true;
    }


    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // The row itself is not clickable, so taps go only to the theme views below.
        holder.itemView.setClickable(false);
        for (int i = 0; i < themeIdToName.size(); i++) {
            final int id = themeIdToName.keyAt(i);
            final String name = themeIdToName.valueAt(i);
            View view = holder.findViewById(id);
            view.setClickable(true);
            view.setOnClickListener(new ThemeClickListener(this, name));
        }
    }

    /**
     * titleRes names the string shown as the summary, themeStyleRes the base style and
     * dialogStyleRes the style paired with it; the default entries pass -1 for dialogStyleRes
     * instead of a style.
     */
    public static class ThemeEntry {
        public final int titleRes;
        public final int themeStyleRes;
        public final int dialogStyleRes;

        public ThemeEntry(int titleRes, int themeStyleRes, int dialogStyleRes) {
            this.titleRes = titleRes;
            this.themeStyleRes = themeStyleRes;
            this.dialogStyleRes = dialogStyleRes;
        }
    }

    /**
     * Each subclass only fixes the base style: AppTheme here, then AppTheme_Dark,
     * AppTheme_FullScreenDialog and DialogFullScreen_Dark below.
     */
    public static final class LightThemeEntry extends ThemeEntry {
        public LightThemeEntry(int titleRes, int dialogStyleRes) {
            super(titleRes, R.style.AppTheme, dialogStyleRes);
        }
    }

    public static final class DarkThemeEntry extends ThemeEntry {
        public DarkThemeEntry(int titleRes, int dialogStyleRes) {
            super(titleRes, R.style.AppTheme_Dark, dialogStyleRes);
        }
    }

    public static final class FullScreenDialogThemeEntry extends ThemeEntry {
        public FullScreenDialogThemeEntry(int titleRes, int dialogStyleRes) {
            super(titleRes, R.style.AppTheme_FullScreenDialog, dialogStyleRes);
        }
    }

    public static final class DarkDialogThemeEntry extends ThemeEntry {
        public DarkDialogThemeEntry(int titleRes, int dialogStyleRes) {
            super(titleRes, R.style.DialogFullScreen_Dark, dialogStyleRes);
        }
    }

    static {
        // In both tables, black and solarized_dark use the dark base styles, while default, sepia,
        // green and solarized use the light ones.
        themeIdToName.put(R.id.theme_light, "default");
        themeIdToName.put(R.id.theme_black, "black");
        themeIdToName.put(R.id.theme_sepia, "sepia");
        themeIdToName.put(R.id.theme_green, "green");
        themeIdToName.put(R.id.theme_solarized, "solarized");
        themeIdToName.put(R.id.theme_solarized_dark, "solarized_dark");

        themeStyles.put("default", new LightThemeEntry(R.string.theme_light, -1));
        dialogThemeStyles.put("default", new FullScreenDialogThemeEntry(R.string.theme_light, -1));

        themeStyles.put("black", new DarkThemeEntry(R.string.theme_black, R.style.Black));
        dialogThemeStyles.put("black", new DarkDialogThemeEntry(R.string.theme_black, R.style.DialogFullScreen_Black));

        themeStyles.put("sepia", new LightThemeEntry(R.string.theme_sepia, R.style.Sepia));
        dialogThemeStyles.put("sepia", new FullScreenDialogThemeEntry(R.string.theme_sepia, R.style.DialogFullScreen_Sepia));

        themeStyles.put("green", new LightThemeEntry(R.string.theme_green, R.style.Green));
        dialogThemeStyles.put("green", new FullScreenDialogThemeEntry(R.string.theme_green, R.style.DialogFullScreen_Green));

        themeStyles.put("solarized", new LightThemeEntry(R.string.theme_solarized, R.style.Solarized));
        dialogThemeStyles.put("solarized", new FullScreenDialogThemeEntry(R.string.theme_solarized, R.style.DialogFullScreen_Solarised));

        themeStyles.put("solarized_dark", new DarkThemeEntry(R.string.theme_solarized_dark, R.style.Solarized_Dark));
        dialogThemeStyles.put("solarized_dark", new DarkDialogThemeEntry(R.string.theme_solarized_dark, R.style.DialogFullScreen_Solarised_Dark));

    }
}
