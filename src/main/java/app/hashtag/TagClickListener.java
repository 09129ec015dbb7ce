/*
 * Forwards a click on a tag row to the owning adapter's listener, passing the tag and position
 * captured when TagAdapter bound the row.
 */
package app.hashtag;

import android.view.View;

import app.db.TagItem;

public final class TagClickListener implements View.OnClickListener {
    public final TagAdapter adapter;
    public final TagItem tag;
    public final int position;

    public TagClickListener(final TagAdapter adapter, final TagItem tag,
                            final int position) {
        this.adapter = adapter;
        this.tag = tag;
        this.position = position;
    }


    @Override
    public final void onClick(final View v) {
        adapter.listener.onTagClick(tag, position);
    }

}
