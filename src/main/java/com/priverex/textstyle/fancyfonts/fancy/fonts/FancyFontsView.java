/*
 * Shows a scrolling list of font styles inside a frame, and each row previews the words "Preview
 * Text". Its data comes from the fontItems list in the repository of the activity-scoped
 * HistoryViewModel. The view observes that list, asks the model to refresh, and also observes
 * britenixCount. The listeners given to the constructor are handed to the adapter, while the
 * view's own onItemSelected does nothing.
 */
package com.priverex.textstyle.fancyfonts.fancy.fonts;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;
import app.db.FontItem;
import app.db.HistoryViewModel;
import app.picker.FontPickerListener;
import app.ui.DecoratorObserver;
import app.ui.InsertObserver;

import com.priverex.textstyle.fancyfonts.R;
import com.priverex.textstyle.fancyfonts.fancy.FontStyleAdapter;

import java.util.ArrayList;

public class FancyFontsView extends FrameLayout implements FontStyleAdapter.OnItemSelectedListener {
    public static final int DEFAULT_ARG = 0;
    public ArrayList fontItems;
    public ContentLoadingProgressBar progressBar;
    public FontStyleAdapter adapter;
    public HistoryViewModel viewModel;

    // ================= Constructors =================
    public FancyFontsView(Context context) { super(context); fontItems = new ArrayList<>(); }
    /**
     * Only this constructor inflates the layout. The one-argument form leaves progressBar, adapter
     * and viewModel null.
     */
    public FancyFontsView(Context context, FontPickerListener listener, FontStyleAdapter.OnItemSelectedListener itemListener) {
        super(context); fontItems = new ArrayList<>();
        inflate(context, R.layout.fragment_history, this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // The spinner is shown before any data has been requested.
        progressBar = findViewById(R.id.progress); progressBar.show();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new FontStyleAdapter(context, listener, itemListener);
        adapter.itemViewType = 1; adapter.previewText = "Preview Text"; adapter.mode = 0;
        recyclerView.setAdapter(adapter);
        // The context must be a FragmentActivity, or the cast throws. Scoping to it shares one
        // ViewModel with the activity.
        FragmentActivity activityOwner = (FragmentActivity) context;
        viewModel = new ViewModelProvider(activityOwner).get(HistoryViewModel.class);
        viewModel.repository.fontItems.observe(activityOwner, new DecoratorObserver(this, 0));
        viewModel.refresh();
        // Asking the same owner for the same class returns the instance already held in viewModel.
        HistoryViewModel vm2 = new ViewModelProvider(activityOwner).get(HistoryViewModel.class);
        vm2.repository.britenixCount.observe(activityOwner, new InsertObserver(this, 0));
    }
    @Override public final void onItemSelected(FontItem dec, int pos) { }
}
