/*
 * Reads and writes values in the private preferences file "app_prefrences" (mode 0 is
 * MODE_PRIVATE); the getters return the given default when a key is absent.
 */
package app.fancy.helpers;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsUtils {
    public static SharedPreferences.Editor prefsEditor(Context context) {
        return context.getSharedPreferences("app_prefrences", 0).edit();
    }

    public static boolean getPrefBoolean(Context context, String str, boolean z) {
        return context.getSharedPreferences("app_prefrences", 0).getBoolean(str, z);
    }

    public static int getPrefInt(Context context, String str, int i) {
        return context.getSharedPreferences("app_prefrences", 0).getInt(str, i);
    }

    public static void putPrefBoolean(Context context, String str, boolean z) {
        // apply writes to disk asynchronously, but later reads in this process already see the new
        // value.
        prefsEditor(context).putBoolean(str, z).apply();
    }
}
