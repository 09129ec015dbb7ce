/*
 * Lists saved history entries for one category in a scrolling frame. The host activity must be a
 * FragmentActivity that implements ItemListener. It receives taps and scopes the HistoryViewModel,
 * whose repository supplies both the list and a change signal. Loading starts on the repository's
 * executor as soon as the view is built.
 */
package com.priverex.textstyle.fancyfonts.fancy.fonts;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;
import app.db.AppRepository;
import app.db.LoadHistoryTask;
import app.listeners.ItemListener;

import com.priverex.textstyle.fancyfonts.R;

import app.ui.HistoryAdapter;
import app.ui.HistoryListObserver;
import app.ui.HistoryViewModel;
import app.ui.HistoryRefreshObserver;

public class HistoryView extends FrameLayout {
    public HistoryViewModel viewModel;
    public HistoryAdapter adapter;
    public ContentLoadingProgressBar progressBar;
    public int category;

    // ================= Constructors =================
    public HistoryView(Context context) { super(context); }
    /**
     * Only this constructor inflates and wires the list. The context-only form leaves the adapter,
     * model and progress bar unset and category at 0. The context must be a FragmentActivity that
     * implements ItemListener, or the casts below throw.
     */
    public HistoryView(Context context, int category) {
        super(context);
        this.category = category;
        inflate(context, R.layout.fragment_history, this);
        progressBar = findViewById(R.id.progress); progressBar.show();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new HistoryAdapter(); recyclerView.setAdapter(adapter);
        // The host activity inserts a tapped row's text.
        adapter.listener = (ItemListener) context;
        FragmentActivity activityOwner = (FragmentActivity) context;
        viewModel = new ViewModelProvider(activityOwner).get(HistoryViewModel.class);
        // Drops every history and refresh observer tied to this owner before adding one. Recreating
        // the view therefore leaves only this view receiving the list.
        viewModel.repository.history.removeObservers(activityOwner);
        viewModel.repository.history.observe(activityOwner, new HistoryListObserver(this));
        viewModel.repository.historyChanged.removeObservers(activityOwner);
        viewModel.repository.historyChanged.observe(activityOwner, new HistoryRefreshObserver(this));
        AppRepository repository = viewModel.repository;
        // The category chosen at construction decides which history the task loads.
        repository.executor.execute(new LoadHistoryTask(repository, this.category));
    }
}
