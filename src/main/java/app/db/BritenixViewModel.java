/*
 * AndroidViewModel that only exposes the AppRepository instance obtained from the Application at
 * construction.
 */
package app.db;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public final class BritenixViewModel extends AndroidViewModel {
    public AppRepository database;

    public BritenixViewModel(Application application) {
        super(application);
        this.database = AppRepository.getInstance(application);
    }
}
