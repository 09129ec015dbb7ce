/*
 * When a history list arrives, it hides HistoryView's progress bar, hands the list to the adapter,
 * and redraws every row.
 */
package app.ui;

import com.priverex.textstyle.fancyfonts.fancy.fonts.HistoryView;

import java.util.List;

public final class HistoryListObserver implements androidx.lifecycle.Observer {
  public final HistoryView historyView;

  public HistoryListObserver(HistoryView historyView) {
    this.historyView = historyView;
  }

  public final void onChanged(Object obj) {
    HistoryView view = this.historyView;
    List list = (List) obj;
    view.progressBar.hide();
    HistoryAdapter historyAdapter = view.adapter;
    // The list object is stored as it is, and a null list leaves getItemCount at 0.
    historyAdapter.items = list;
    historyAdapter.notifyDataSetChanged();
  }
}
