/*
 * Handles a tap on one theme choice. It makes themeKey the preference's selected theme, sets the
 * summary to that theme's title string, and stores the key under the preference's own key.
 */
package app.fancy.helpers;

import android.view.View;

import com.priverex.textstyle.fancyfonts.fancy.utils.ThemePreference;

public final class ThemeClickListener implements View.OnClickListener {
    public final ThemePreference themePreference;
    public final String themeKey;

    public ThemeClickListener(ThemePreference themePreference, String themeKey) {
        this.themePreference = themePreference;
        this.themeKey = themeKey;
    }

    @Override
    public final void onClick(View view) {
        ThemePreference themePreference = this.themePreference;
        String str = this.themeKey;
        themePreference.selectedTheme = str;
        themePreference.shouldDisableDependents();
        // get gives null for an unknown key, so themeKey must be in themeStyles or reading
        // titleRes throws NullPointerException.
        int titleRes = ThemePreference.themeStyles.get(str).titleRes;
        themePreference.setSummary(themePreference.getContext().getString(titleRes));
        // apply persists asynchronously, and the stored string is the theme key itself, not its
        // title.
        themePreference.getSharedPreferences().edit().putString(themePreference.getKey(), str).apply();
    }
}
