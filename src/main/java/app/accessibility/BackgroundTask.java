/*
 * Runnable that does one of two jobs chosen by taskType, with untyped arguments. Type 0 lists
 * installed non-system apps for an AppListViewModel, marks those whose package is in the given
 * list, and posts them sorted. Any other type calls the settings DAO update for one package.
 */
package app.accessibility;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.db.AppRepository;
import app.fancy.helpers.AppEntry;
import app.fancy.helpers.ShareUtils;

public final class BackgroundTask implements Runnable {
    public final Object first;
    public final Object second;
    public final int taskType;

    public BackgroundTask(Object first, Object second, int type) {
        this.taskType = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        // taskType 0 builds the app list for an AppListViewModel; any other value clears a
        // package's flag in the excluded-app table. first and second must match the chosen type.
        switch (taskType){
            case 0:
                AppListViewModel viewModel = (AppListViewModel) first;
                List<String> selectedPks = (List<String>) second;

                final List<ApplicationInfo> allApps = viewModel.packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
                final List<AppEntry> entries = new ArrayList<>(allApps.size());
                for (ApplicationInfo appInfo : allApps) {
                    // System apps are left out of the list entirely.
                    boolean isSystemApp = (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                    if (!isSystemApp) {
                        // Example: with second = ["a"], the app with package "a" gets enabled true
                        // and all others false.
                        if (selectedPks.contains(appInfo.packageName)) {
                            entries.add(new AppEntry(appInfo, appInfo.loadLabel(viewModel.packageManager).toString(), true));
                        }else {
                            entries.add(new AppEntry(appInfo, appInfo.loadLabel(viewModel.packageManager).toString(), false));
                        }
                    }
                }

                // Selected apps come first, then entries are ordered by label. Example: ("b",
                // true), ("a", false), ("c", true) sort to b, c, a.
                Collections.sort(entries, new ShareUtils.ChainedComparator(
                        new Comparator[]{
                                SelectedFirstComparator.INSTANCE,
                                NameComparator.INSTANCE}
                ));

                // postValue lets this run off the main thread; observers receive the list on the
                // main thread.
                viewModel.apps.postValue(entries);
                break;
            default:
                AppRepository appRepository = (AppRepository) first;
                String pk = (String) second;
                appRepository.database.settingsDao().update(0, pk);
                break;
        }
    }
}
