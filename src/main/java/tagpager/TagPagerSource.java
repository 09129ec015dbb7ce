package tagpager;

import app.selection.FontSelectionListener;
import tags.TagSelectionListener;

// Hands a tag picked on any page of the hashtag pager to the screen's listener as text to insert.
public final class TagPagerSource implements TagSelectionListener {
    public final FontSelectionListener listener;

    public TagPagerSource(FontSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onSymbolSelected(String tag) {
        listener.onTextSelected(tag);
    }
}
