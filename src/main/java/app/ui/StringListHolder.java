package app.ui;

import java.util.List;

/**
 * Pairs a string list with the string resource of its title.
 */
public final class StringListHolder {
    public int titleRes;
    public List<String> items;

    public StringListHolder(List list, int titleRes) {
        this.items = list;
        this.titleRes = titleRes;
    }
}
