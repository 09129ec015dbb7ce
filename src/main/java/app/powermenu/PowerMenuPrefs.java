/*
 * Opens this app's private SharedPreferences file under a fixed name, using the context passed to
 * the constructor.
 */
package app.powermenu;

import android.content.Context;
import android.content.SharedPreferences;

public final class PowerMenuPrefs {

    public static PowerMenuPrefs instance;
    public SharedPreferences preferences;

    public PowerMenuPrefs(Context context) {
        preferences = context.getSharedPreferences("com.skydoves.powermenu", Context.MODE_PRIVATE);
    }
}
