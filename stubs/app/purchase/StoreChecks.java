// Stand-in for the Samsung in-app purchase library, which is not served here: it answers "not paid" and owns nothing.
package app.purchase;

import android.content.Context;
import android.content.pm.PackageManager;

// Checks on the store app that sells the items.
public final class StoreChecks {
    public static final String STORE_PACKAGE = "com.sec.android.app.samsungapps";

    public static boolean isStoreInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(STORE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // A signature check in the real library; this host has no genuine store.
    public static boolean isStoreValid(Context context) {
        return false;
    }

    public static boolean isStoreEnabled(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(STORE_PACKAGE, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
