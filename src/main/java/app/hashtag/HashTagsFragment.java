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
import androidx.fragment.app.k_2;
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

/**
 * Shows either all tag groups or the tags of one group, picked by whether an "id" argument exists;
 * the same test chooses the adapter and the data that is loaded.
 */
public class HashTagsFragment extends k_2 {

    public static final int DEFAULT_INDEX = 0;
    public TagAdapter tagAdapter;
    public TagGroupAdapter defaultAdapter;
    public RecyclerView recyclerView;
    public TagAdapter.OnTagClickListener listener;
    public String tagId;
    public Context context;
    public TagViewModel viewModel;

    @Override
    public final void b0(@NonNull View v, Bundle b) {
    }


    @Override
    public final void N(@NonNull Context context) {
        super.N(context);
        this.context = context;
        // The host context must implement TagAdapter.OnTagClickListener, or this cast throws
        // ClassCastException.
        listener = (TagAdapter.OnTagClickListener) context;
    }


    @Override
    public final void O(Bundle b) {
        super.O(b);
        Bundle args = this.x;
        // With no arguments or no "id" key, tagId stays null, which selects the group list.
        if (args != null && args.containsKey("id")) {
            tagId = args.getString("id");
        }
    }


    @Override
    public final void L() {
        super.V = true;
        MyApplication.from((Activity) context).showAppOpenAdIfReady();
        // Null or empty tagId loads groups. Any other value must parse as an int, or parseInt
        // throws NumberFormatException.
        if (TextUtils.isEmpty(tagId)) {
            viewModel = new ViewModelProvider(this).get(TagViewModel.class);
            viewModel.repository.tagGroups.i(this);
            viewModel.repository.tagGroups.d(this, new DecoratorObserver(this, 1));
            AppRepository repository = viewModel.repository;
            repository.executor.execute(new LoadGroupsTask(repository, 2));
        } else {
            viewModel = new ViewModelProvider(this).get(TagViewModel.class);
            viewModel.repository.tagItems.i(this);
            viewModel.repository.tagsById.d(this, new TagsObserver(this));
            int id = Integer.parseInt(tagId);
            AppRepository repository = viewModel.repository;
            repository.executor.execute(new LoadTagsTask(repository, id));
        }
    }


    @Nullable
    @Override
    public final View Q(LayoutInflater inflater, @Nullable ViewGroup container,
                        @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.insta_hash_tags_dialog, container, false);
        recyclerView = v.findViewById(R.id.recyclerView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        defaultAdapter = new TagGroupAdapter(new TagGroupCallback(this));
        tagAdapter = new TagAdapter(new ItemClickHandler(this));

        // Uses the same empty-tagId test as L, so the adapter shown matches the data being loaded.
        if (TextUtils.isEmpty(tagId)) {
            recyclerView.setAdapter(defaultAdapter);
        } else {
            recyclerView.setAdapter(tagAdapter);
        }

        return v;

    }


    @Override
    public final void Z() {
        super.Z();
    }


}
