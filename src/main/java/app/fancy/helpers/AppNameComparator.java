/*
 * Orders HashMap entries by their "simpleName" strings with String.compareTo, which is
 * case-sensitive; a missing key throws NullPointerException.
 */
package app.fancy.helpers;

import java.util.Comparator;
import java.util.HashMap;

public final class AppNameComparator implements Comparator {
    public static final AppNameComparator BY_SIMPLE_NAME = new AppNameComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        return ((String) ((HashMap) obj).get("simpleName")).compareTo((String) ((HashMap) obj2).get("simpleName"));
    }
}
