package app.hashtag;

import app.db.TagItem;

/**
 * Hands a tapped tag chip to the fragment's host (the editor screen), which inserts it.
 */
public final class ItemClickHandler implements TagAdapter.OnTagClickListener {
    public final HashTagsFragment fragment;

    public ItemClickHandler(HashTagsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTagClick(TagItem tag, int position) {
        fragment.listener.onTagClick(tag, position);
    }
}
