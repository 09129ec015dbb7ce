/*
 * Orders AppEntry objects so enabled ones come first; negating Boolean.compare puts true before
 * false, and equal flags tie.
 */
package app.accessibility;

import java.util.Comparator;

import app.fancy.helpers.AppEntry;

public final class SelectedFirstComparator implements Comparator {
    public static final SelectedFirstComparator INSTANCE = new SelectedFirstComparator();

    @Override
    public final int compare(Object first, Object second) {
        AppEntry lhs = (AppEntry) first;
        AppEntry rhs = (AppEntry) second;
        return -Boolean.compare(lhs.enabled, rhs.enabled);
    }
}
