/*
 * Dialog that lists either tag groups or the tags of one group, depending on whether an "id"
 * string was passed in its arguments. onAttach keeps the host context, which must be an Activity
 * that implements TagAdapter.OnTagClickListener. onCreate reads the id, and onCreateView attaches
 * the matching adapter. onActivityCreated then starts the repository load and observes its result
 * on this fragment's lifecycle. Both adapters are fed through observers and callbacks that are
 * built with this fragment.
 */
package app.hashtag;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.db.AppRepository;
import app.db.LoadGroupsTask;
import app.db.LoadTagsTask;
import app.db.TagViewModel;
import app.ui.DecoratorObserver;

import com.priverex.textstyle.fancyfonts.R;
import com.priverex.textstyle.fancyfonts.fancy.MyApplication;

public class HashTagsFragment extends DialogFragment {

    public static final int DEFAULT_INDEX = 0;
    public TagAdapter tagAdapter;
    public TagGroupAdapter defaultAdapter;
    public RecyclerView recyclerView;
    public TagAdapter.OnTagClickListener listener;
    public String tagId;
    public Context context;
    public TagViewModel viewModel;

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    }


    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // Throws ClassCastException when the host does not implement OnTagClickListener, so any
        // host showing this dialog must implement it.
        listener = (TagAdapter.OnTagClickListener) context;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without an "id" key, tagId stays null, and that later selects the group list.
        if (args != null && args.containsKey("id")) {
            tagId = args.getString("id");
        }
    }


    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This cast needs the context saved in onAttach to be an Activity.
        MyApplication.from((Activity) context).showInterstitialIfReady();
        if (TextUtils.isEmpty(tagId)) {
            viewModel = new ViewModelProvider(this).get(TagViewModel.class);
            // Clearing this fragment's earlier observers first keeps a repeated onActivityCreated
            // from registering a second observer on the same data.
            viewModel.repository.tagGroups.removeObservers(this);
            viewModel.repository.tagGroups.observe(this, new DecoratorObserver(this, 1));
            AppRepository repository = viewModel.repository;
            // Loading is handed to the repository's executor, and the result arrives through the
            // observer registered above.
            repository.executor.execute(new LoadGroupsTask(repository, 2));
        } else {
            viewModel = new ViewModelProvider(this).get(TagViewModel.class);
            viewModel.repository.tagItems.removeObservers(this);
            viewModel.repository.tagItems.observe(this, new TagsObserver(this));
            // tagId must be a decimal integer string such as "12"; anything else throws
            // NumberFormatException here.
            int id = Integer.parseInt(tagId);
            AppRepository repository = viewModel.repository;
            repository.executor.execute(new LoadTagsTask(repository, id));
        }
    }


    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                        @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.insta_hash_tags_dialog, container, false);
        recyclerView = v.findViewById(R.id.recyclerView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Both adapters are built every time, but only one of them is attached below.
        defaultAdapter = new TagGroupAdapter(new TagGroupCallback(this));
        tagAdapter = new TagAdapter(new ItemClickHandler(this));

        // Uses the same empty-tagId test as onActivityCreated, so the adapter shown matches the data being loaded.
        if (TextUtils.isEmpty(tagId)) {
            recyclerView.setAdapter(defaultAdapter);
        } else {
            recyclerView.setAdapter(tagAdapter);
        }

        return v;

    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }


}
