package listeners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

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
        // Posted, so that the value returned here is stored before the recreated activity reads it.
        final Activity activity = fragment.requireActivity();
        new Handler(Looper.getMainLooper()).post(activity::recreate);
        return true;
    }
}
