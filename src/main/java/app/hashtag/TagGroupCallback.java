package app.hashtag;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.priverex.textstyle.fancyfonts.R;

import app.db.TagCategory;

/**
 * A tapped group opens its tags in a second full-screen HashTagsFragment. The group id goes in as
 * the String argument "id", the form HashTagsFragment reads.
 */
public final class TagGroupCallback implements TagGroupAdapter.OnGroupClickListener {
    public final HashTagsFragment fragment;

    public TagGroupCallback(HashTagsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGroupClick(TagCategory group, int position) {
        HashTagsFragment tagsFragment = new HashTagsFragment();
        Bundle args = new Bundle();
        args.putString("id", String.valueOf(group.info.id));
        tagsFragment.setArguments(args);
        tagsFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
        tagsFragment.show(fragment.getParentFragmentManager(), "HashTagsDialog");
    }
}
