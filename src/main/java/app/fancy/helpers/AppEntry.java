/*
 * Holds one installed app's ApplicationInfo, its display label and its enabled state as a mutable
 * row model.
 */
package app.fancy.helpers;

import android.content.pm.ApplicationInfo;

public final class AppEntry {
    public ApplicationInfo appInfo;
    public boolean enabled;
    public String label;
    public AppEntry(ApplicationInfo applicationInfo, String str, boolean z) {
        this.appInfo = applicationInfo;
        this.label = str;
        this.enabled = z;
    }
}
