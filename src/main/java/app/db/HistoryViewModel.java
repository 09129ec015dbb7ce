package app.db;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public final class HistoryViewModel extends AndroidViewModel {
    public AppRepository database;

    public HistoryViewModel(Application application) {
        super(application);
        this.database = AppRepository.getInstance(application);
    }

    /**
     * Work is handed to the repository executor, so this returns before the refresh finishes.
     */
    public final void refresh() {
        AppRepository database = this.database;
        database.executor.execute(new RefreshRepositoryTask(database));
    }
}
