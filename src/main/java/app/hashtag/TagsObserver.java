package app.hashtag;

import androidx.lifecycle.Observer;

import java.util.List;

import app.db.TagItem;

/**
 * Puts a loaded tag list into the fragment's chip adapter.
 */
public final class TagsObserver implements Observer<List<TagItem>> {
    public final HashTagsFragment fragment;

    public TagsObserver(HashTagsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(List<TagItem> tags) {
        fragment.tagAdapter.tags = tags;
        fragment.tagAdapter.notifyDataSetChanged();
    }
}
