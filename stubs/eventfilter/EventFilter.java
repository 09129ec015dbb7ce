// Stands for the origin/event name filter inside Firebase Analytics' connector (not served here). This
// stand-in reserves no names and lets every origin and event through.
package eventfilter;

import android.os.Bundle;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class EventFilter {

    public static final List<String> entries = Collections.emptyList();
    public static final Collection<String> reservedNames = Collections.emptyList();
    public static final Iterable<String> reservedPatterns = Collections.emptyList();

    public static boolean isOriginAllowed(String origin) {
        return true;
    }

    public static boolean isEventAllowed(String name, Bundle params) {
        return true;
    }

    public static boolean isEventAllowedForOrigin(String origin, String name, Bundle params) {
        return true;
    }
}
