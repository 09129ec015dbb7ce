/*
 * Thin wrappers over PackageManager for a held Context, plus a check of whether the current binder
 * caller is an instant app.
 */
package app.instant;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import android.os.Build;

public final class PackageHelper {

    public final Context context;

    public PackageHelper(Context context) {
        this.context = context;
    }

    public final ApplicationInfo getApplicationInfo2(String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public final PackageInfo getPackageInfo2(String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    /**
     * Looks up the ApplicationInfo with flags 0 and returns its label; throws
     * NameNotFoundException when the package is not installed.
     */
    public final CharSequence getAppLabel(String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationLabel(
                context.getPackageManager().getApplicationInfo(packageName, 0));
    }

    /**
     * Convenience to get whether the caller is instant app on both pre-O and post-O.
     */
    public final boolean isInstantAppCaller() {
        // When the caller is this same process, including calls not made through binder, the
        // cached InstantAppChecker result for this app is used.
        if (Binder.getCallingUid() == Process.myUid()) {
            return InstantAppChecker.isInstantApp2(context);
        }

        // Other callers are looked up by uid only on API 26 and up. A uid with no package name, or
        // any other caller on older platforms, yields false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String callerPkgName = context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (callerPkgName != null) {
                return context.getPackageManager().isInstantApp(callerPkgName);
            }
        }

        return false;
    }
}
