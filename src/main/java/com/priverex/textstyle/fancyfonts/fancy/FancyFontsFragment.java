/*
 * Shows the user's text rendered in a list of font styles. A panel (serviceLayout) stays visible
 * until the accessibility service is enabled and, on API 23 and later, overlay drawing is allowed.
 * The lifecycle sets the order: onAttach stores the context and casts it to both listener types,
 * onCreate reads "type" from the arguments, and onCreateView inflates and wires the views.
 * onResume then builds a fresh adapter, attaches it, and registers observers on the repository
 * LiveData before queueing an IdsUpdateTask. Typing copies the text into the adapter and redraws
 * every row, and row selections are passed on to the host.
 */
package com.priverex.textstyle.fancyfonts.fancy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.accessibility.AccessibilityHelper;
import app.db.AppRepository;
import app.db.FontItem;
import app.db.HistoryViewModel;
import app.db.IdsUpdateTask;
import app.decorate.DecoratorListObserver;
import app.decorate.LockStateObserver;

import com.google.android.material.textfield.TextInputEditText;
import com.priverex.textstyle.fancyfonts.R;

import app.picker.FontPickerListener;

import java.util.ArrayList;

import app.util.OnClickListenerWithIndex;

public class FancyFontsFragment extends Fragment implements FontStyleAdapter.OnItemSelectedListener {

    public static final int DEFAULT_TYPE = 0;

    /**
     * One column gives a vertical LinearLayoutManager in onResume; any larger value gives a grid
     * with that many columns.
     */
    public int columnCount = 1;
    /**
     * Read from the "type" argument in onCreate and copied into adapter.mode; it also picks the
     * placeholder text used while the input is empty.
     */
    public int type = DEFAULT_TYPE;
    public FontStyleAdapter adapter;
    public LinearLayout serviceLayout;
    public FontStyleAdapter.OnItemSelectedListener itemListener;
    public FontPickerListener interactionListener;
    public HistoryViewModel viewModel;
    public ArrayList<FontItem> decorators = new ArrayList<>();

    public TextInputEditText textInput;
    public RecyclerView recyclerView;

    public Context context;

    @Override
    public final void onResume() {
        super.onResume();

        // The panel shows when either check fails; below API 23 only the accessibility check
        // decides.
        if (!AccessibilityHelper.isAccessibilityServiceEnabled(context)) {
            Log.e("TagFancyFonts'", "Updated AccessibilityUtils data:");
            serviceLayout.setVisibility(View.VISIBLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(context)) {
                Log.e("TagFancyFonts'", "canDrawOverlays locked data:");
                serviceLayout.setVisibility(View.VISIBLE);
            } else{
                Log.e("TagFancyFonts'", "canDrawOverlays locked  gone:");
                serviceLayout.setVisibility(View.GONE);

            }
        } else {
            Log.e("TagFancyFonts'", "All set:");
            serviceLayout.setVisibility(View.GONE);
        }
        // A resume while the view lives drops the observers of the last resume before adding them.
        AppRepository lockRepository = new ViewModelProvider(this).get(HistoryViewModel.class).repository;
        lockRepository.lockState.removeObservers(getViewLifecycleOwner());
        lockRepository.lockState.observe(getViewLifecycleOwner(), new LockStateObserver(this));

        // provide hooks
        FontStyleAdapter.OnItemSelectedListener itemSelectedListener = this;
        // Both branches build the same compact adapter, with no saved-style highlight, and differ
        // only in the placeholder: "Preview Text" for DEFAULT_TYPE, "Nick" for any other type. The
        // adapter is replaced on every resume and reports 0 rows until its items are set.
        if (type == DEFAULT_TYPE ) {
            adapter = new FontStyleAdapter(context, true, interactionListener, itemSelectedListener);
            adapter.previewText = TextUtils.isEmpty(textInput.getText()) ? "Preview Text" : textInput.getText().toString();
            adapter.mode = type;
        } else {

               adapter = new FontStyleAdapter(context, true, interactionListener, itemSelectedListener);
            adapter.previewText = TextUtils.isEmpty(textInput.getText()) ? "Nick" : textInput.getText().toString();
            adapter.mode = type;
        }
        // Set the adapter
        if (columnCount <= 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(context, columnCount));
        }
        recyclerView.setAdapter(adapter);

        // This returns the same HistoryViewModel instance used for lockRepository above, because
        // both requests use this fragment as owner and the same class.
        viewModel = new ViewModelProvider(this).get(HistoryViewModel.class);

        // Without this removal, each resume would add one more DecoratorListObserver to fontItems.
        viewModel.repository.fontItems.removeObservers(getViewLifecycleOwner());
        viewModel.repository.fontItems.observe(getViewLifecycleOwner(), new DecoratorListObserver(this, 0));
        AppRepository repository = viewModel.repository;
        // The task runs on the repository's executor, not the main thread.
        repository.executor.execute(new IdsUpdateTask(repository, new int[]{0, 1}));


    }
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The host must implement both OnItemSelectedListener and FontPickerListener. This cast
        // runs first, so a host lacking the first interface throws ClassCastException before the
        // check below.
        itemListener = (FontStyleAdapter.OnItemSelectedListener) context;
        if (context instanceof FontPickerListener) {
            interactionListener = (FontPickerListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() is dereferenced, so the fragment must be created with an arguments
        // Bundle; a missing "type" key falls back to DEFAULT_TYPE.
        type = getArguments().getInt("type", DEFAULT_TYPE);
    }
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_textdecoratorobject_list, container, false);
        serviceLayout = view.findViewById(R.id.enableServiceLayout);
        Button enableBtn = (Button) view.findViewById(R.id.enableService);
        enableBtn.setOnClickListener(new OnClickListenerWithIndex(this,1));
        recyclerView = (RecyclerView) view.findViewById(R.id.list);
        textInput =  view.findViewById(R.id.textToConvert);
        textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Null or empty text returns early, so clearing the field leaves the last typed
                // text in the previews. The placeholder is applied only when onResume builds the
                // adapter.
                if (textInput.getText() == null) {
                    return;
                }
                if (TextUtils.isEmpty(textInput.getText().toString()))
                    return;
                String text = textInput.getText().toString();
                 adapter.previewText = text;
                adapter.mode = type;
                 // Every row renders previewText in its own style, so all rows are rebound.
                 adapter.notifyDataSetChanged();

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        return view;

    }

    @Override
    public final void onDetach() {
        super.onDetach();
      interactionListener = null;
    }

    @Override
    public final void onItemSelected(FontItem item, int position) {
        // Forwards to the host cast in onAttach, so selections are handled by the activity, not
        // here.
        itemListener.onItemSelected(item, position);
    }

}
