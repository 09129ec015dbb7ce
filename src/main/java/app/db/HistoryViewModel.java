/*
 * AndroidViewModel over the AppRepository instance, with refresh() as its only action.
 */
package app.db;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public final class HistoryViewModel extends AndroidViewModel {
    public AppRepository repository;

    public HistoryViewModel(Application application) {
        super(application);
        this.repository = AppRepository.getInstance(application);
    }

    public final void refresh() {
        // Hands an IdsUpdateTask built with the array {0, 1} to the repository's executor instead
        // of running it on the calling thread.
        repository.executor.execute(new IdsUpdateTask(repository, new int[]{0, 1}));
    }
}
