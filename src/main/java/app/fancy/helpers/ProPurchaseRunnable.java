package app.fancy.helpers;

import com.priverex.textstyle.fancyfonts.fancy.datastore.AppDatabase;
import com.priverex.textstyle.fancyfonts.fancy.utils.SettingsActivity;

import app.callbacks.ProFeatureDialog;

/**
 * Grants pro: sets the "proVersion" flag and unlocks every style and app row in the database. Then
 * it refreshes the dialog if one is attached.
 */
public final class ProPurchaseRunnable implements Runnable {
    public final SettingsActivity.SettingsFragment fragment;

    public ProPurchaseRunnable(SettingsActivity.SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SettingsActivity.SettingsFragment settingsFragment = this.fragment;
        PrefsUtils.putPrefBoolean(settingsFragment.context, "proVersion", true);
        AppDatabase.getInstance(settingsFragment.context).textDecoratorDao().unlockAll();
        AppDatabase.getInstance(settingsFragment.context).britenixCatDao().clearLocks();
        ProFeatureDialog proFeatureDialog = settingsFragment.callbacks;
        if (proFeatureDialog != null) {
            proFeatureDialog.onUiRefresh();
        }
    }
}
