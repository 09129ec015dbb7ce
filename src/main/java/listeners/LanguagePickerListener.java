package listeners;

import androidx.preference.Preference;

import com.priverex.textstyle.fancyfonts.fancy.utils.SettingsActivity;

/**
 * Language list of the settings: a new language is stored, then the host activity is recreated so
 * that its base context picks the new locale up.
 */
public final class LanguagePickerListener implements Preference.OnPreferenceChangeListener {
    public final SettingsActivity.SettingsFragment fragment;

    public LanguagePickerListener(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // recreate() only schedules the relaunch, so the value returned here is stored first.
        fragment.requireActivity().recreate();
        return true;
    }
}
