package app.db;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public final class HistoryViewModel extends AndroidViewModel {
    public AppRepository repository;

    public HistoryViewModel(Application application) {
        super(application);
        this.repository = AppRepository.getInstance(application);
    }

    /**
     * Work is handed to the repository executor, so this returns before the refresh finishes.
     */
    public final void refresh() {
        AppRepository database = this.repository;
        database.executor.execute(new IdsUpdateTask(database, new int[]{0, 1}));
    }
}
