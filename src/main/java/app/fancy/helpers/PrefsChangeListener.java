package app.fancy.helpers;

import android.content.SharedPreferences;

import app.ui.BaseActivity;
import app.ui.FragmentCallback;
import com.priverex.textstyle.fancyfonts.fancy.utils.PrefsRegistry;

/**
 * Recreates the hosting activity when a key tracked in the store's keys map changes. Other keys
 * are ignored.
 */
public final class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final PrefsRegistry.PrefsStore prefsRegistry;

    public PrefsChangeListener(PrefsRegistry.PrefsStore prefsRegistry) {
        this.prefsRegistry = prefsRegistry;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        PrefsRegistry.PrefsStore prefsStore = this.prefsRegistry;
        if (prefsStore.keys.containsKey(str)) {
            PrefsRegistry.PrefsStoreListener listener = prefsStore.callback;
            // Without a listener the change does nothing. The cast requires the listener to be a
            // FragmentCallback; any other type throws ClassCastException.
            if (listener != null) {
                BaseActivity activity = ((FragmentCallback) listener).activity;
                // Recreate right away when resumed, otherwise mark it for later
                if (activity.resumed) {
                    activity.recreate();
                } else {
                    activity.recreatePending = true;
                }
            }
        }
    }
}
