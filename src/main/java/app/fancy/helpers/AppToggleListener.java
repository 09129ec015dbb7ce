/*
 * Handles the switch on one app row in the settings app list. It stores the new state in the row's
 * AppEntry, then queues a database task for the app's package on the AppRepository executor.
 * Turning the switch on queues a TagUpdateTask, and turning it off queues a BackgroundTask with
 * argument 1.
 */
package app.fancy.helpers;

import android.widget.CompoundButton;

import app.accessibility.BackgroundTask;
import app.db.AppRepository;
import app.db.TagUpdateTask;
import com.priverex.textstyle.fancyfonts.fancy.utils.SettingsActivity;

public final class AppToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity.AppListAdapter settingsItem;
    public final AppEntry appEntry;
    public AppToggleListener(SettingsActivity.AppListAdapter settingsItem, AppEntry appEntry) {
        this.settingsItem = settingsItem;
        this.appEntry = appEntry;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The row keeps the new state, so a rebind shows it.
        this.appEntry.enabled = z;
        if (z) {
            AppRepository instance = AppRepository.getInstance(this.settingsItem.context);
            String str = this.appEntry.appInfo.packageName;
            // The write is handed to the repository's executor rather than run inside this
            // callback.
            instance.executor.execute(new TagUpdateTask(instance, str));
            return;
        }
        AppRepository instance2 = AppRepository.getInstance(this.settingsItem.context);
        String str2 = this.appEntry.appInfo.packageName;
        instance2.executor.execute(new BackgroundTask(instance2, str2, 1));
    }
}
