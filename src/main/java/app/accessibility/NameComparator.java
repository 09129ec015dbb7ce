/*
 * Orders AppEntry objects by label with String.compareTo, which is case-sensitive, so "Zeta" sorts
 * before "alpha".
 */
package app.accessibility;

import java.util.Comparator;

import app.fancy.helpers.AppEntry;

public final class NameComparator implements Comparator {
    public static final NameComparator INSTANCE = new NameComparator();

    @Override
    public final int compare(Object first, Object second) {
        AppEntry lhs = (AppEntry) first;
        AppEntry rhs = (AppEntry) second;
        return lhs.label.compareTo(rhs.label);
    }
}
