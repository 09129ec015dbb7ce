/*
 * View model that holds the AppRepository returned by getInstance for the application, which
 * HistoryRefreshObserver uses to queue history loads.
 */
package app.ui;

import android.app.Application;

import app.db.AppRepository;

public final class HistoryViewModel extends androidx.lifecycle.AndroidViewModel {
  public AppRepository repository;

  public HistoryViewModel(Application application) {
    super(application);
    this.repository = AppRepository.getInstance(application);
  }
}
