/*
 * Holds the installed-app list as LiveData, plus the package manager that BackgroundTask type 0
 * reads from before posting its result into apps.
 */
package app.accessibility;

import android.app.Application;
import android.content.pm.PackageManager;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.fancy.helpers.AppEntry;

public final class AppListViewModel extends AndroidViewModel {
    public MutableLiveData<List<AppEntry>> apps;
    public PackageManager packageManager;


    public AppListViewModel(Application app) {
        super(app);
        this.apps = new MutableLiveData<>();
        this.packageManager = app.getPackageManager();
    }
}
