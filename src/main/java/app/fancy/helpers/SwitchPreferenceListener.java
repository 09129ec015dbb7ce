/*
 * Keeps two settings switches mutually exclusive. When "switch_preference_1" turns on,
 * "switch_preference_2" is unchecked, and the reverse also holds. A change to "Language" or to any
 * other key does nothing here.
 */
package app.fancy.helpers;

import android.content.SharedPreferences;

import androidx.preference.SwitchPreference;

import com.priverex.textstyle.fancyfonts.fancy.utils.SettingsActivity;

import java.util.Objects;

public final class SwitchPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final SettingsActivity.SettingsFragment settingsFragment;
    public SwitchPreferenceListener(SettingsActivity.SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        SettingsActivity.SettingsFragment settingsFragment = this.settingsFragment;
        Objects.requireNonNull(settingsFragment);
        int keyIndex;
        // The key maps to 0, 1 or 2, with -1 for anything else; only 0 and 1 lead to any action.
        switch (str) {
            case "Language":
                keyIndex = 2;
                break;
            case "switch_preference_1":
                keyIndex = 0;
                break;
            case "switch_preference_2":
                keyIndex = 1;
                break;
            default:
                keyIndex = -1;
                break;
        }
        // The two switches exclude each other
        if (keyIndex != 0) {
            // Switch 2 changed here. Its value is read with default true, so a missing value
            // counts as on and switch 1 is unchecked.
            if (keyIndex != 1 || !sharedPreferences.getBoolean("switch_preference_2", true)) {
                return;
            }
            ((SwitchPreference) settingsFragment.findPreference("switch_preference_1")).setChecked(false);
            return;
        }
        // Switch 1 is read with default false, the opposite default from switch 2.
        if (!sharedPreferences.getBoolean("switch_preference_1", false)) {
            return;
        }
        ((SwitchPreference) settingsFragment.findPreference("switch_preference_2")).setChecked(false);
    }
}
