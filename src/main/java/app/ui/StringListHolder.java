package app.ui;

import java.util.List;

/**
 * Pairs a string list with a count; the count is not checked against the list size.
 */
public final class StringListHolder {
    public int count;
    public List<String> items;

    public StringListHolder(List list, int i) {
        this.items = list;
        this.count = i;
    }
}
