/*
 * Reloads history each time the observed Integer changes. The value itself is ignored, and a
 * LoadHistoryTask for the view's category is queued on the repository's executor.
 */
package app.ui;

import com.priverex.textstyle.fancyfonts.fancy.fonts.HistoryView;

import app.db.AppRepository;
import app.db.LoadHistoryTask;

public final class HistoryRefreshObserver implements androidx.lifecycle.Observer {
  public final HistoryView historyView;

  public HistoryRefreshObserver(HistoryView historyView) {
    this.historyView = historyView;
  }

  public final void onChanged(Object obj) {
    HistoryView view = this.historyView;
    Integer value = (Integer) obj;
    HistoryViewModel historyViewModel = view.viewModel;
    // The category is read when the change arrives, so a category switch made before then is
    // picked up.
    int category = view.category;
    AppRepository appRepository = historyViewModel.repository;
    appRepository.executor.execute(new LoadHistoryTask(appRepository, category));
  }
}
