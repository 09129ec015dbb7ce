// Stands for the Bundle helper of the app measurement SDK (Google Play services, not served here): the
// "value" key written by type, and typed reads with a default.
package util;

import android.os.Bundle;

public final class BaseHelper {

    public static void putValue(Bundle bundle, Object value) {
        if (value instanceof Double) {
            bundle.putDouble("value", (Double) value);
        } else if (value instanceof Long) {
            bundle.putLong("value", (Long) value);
        } else {
            bundle.putString("value", value.toString());
        }
    }

    // A missing key gives the default; a value of another type throws IllegalStateException.
    public static Object getBundleValue(Bundle bundle, String key, Class<?> type, Object defaultValue) {
        Object value = bundle.get(key);
        if (value == null) {
            return defaultValue;
        }
        if (!type.isAssignableFrom(value.getClass())) {
            throw new IllegalStateException("Wrong type for " + key);
        }
        return value;
    }
}
