/*
 * Copies text to the clipboard, or opens a share chooser for it. shareText queries every activity
 * that handles a plain-text SEND intent, sets aside those whose package is in a fixed exclusion
 * list, and sorts the rest by label with AppNameComparator. On API 24 and up the chooser receives
 * the excluded components. Older versions instead receive one explicit intent per remaining
 * target. ChainedComparator combines comparators and returns the first nonzero result.
 */
package app.fancy.helpers;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.priverex.textstyle.fancyfonts.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public final class ShareUtils {
    @SuppressLint("NewApi")
    public static void copyToClipboard(Context context, View view, String str) {
        // "clipboard" is the value of Context.CLIPBOARD_SERVICE.
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService("clipboard");
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", str));
        if (view != null) {
            // -1 is Snackbar.LENGTH_SHORT. With a null view the text is still copied, but no
            // message appears.
            Snackbar.make(view, "Text Copied!", -1).show();
        }
    }

    public static void shareText(Context context, String str) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", str);
        String string = context.getResources().getString(R.string.share_header_fancy);
        // Package names listed here are kept out of the chooser.
        List asList = Arrays.asList(new String[]{"com.facebook.katana"});
        // arrayList collects explicit per-target intents, arrayList2 collects label maps for
        // allowed handlers, and arrayList3 collects excluded components.
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        // This second SEND intent carries no text and is used only to query handlers.
        Intent intent2 = new Intent("android.intent.action.SEND");
        intent2.setType("text/plain");
        List<ResolveInfo> queryIntentActivities = context.getPackageManager().queryIntentActivities(intent2, 0);
        if (!queryIntentActivities.isEmpty()) {
            for (ResolveInfo resolveInfo : queryIntentActivities) {
                StringBuilder packageLog = new StringBuilder("Package: ");
                packageLog.append(resolveInfo.activityInfo.name);
                Log.i("jordan", packageLog.toString());
                // Matching is by package name, so every activity of a listed package is excluded.
                if (asList.contains(resolveInfo.activityInfo.packageName)) {
                    arrayList3.add(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
                } else {
                    HashMap hashMap = new HashMap();
                    hashMap.put("packageName", resolveInfo.activityInfo.packageName);
                    hashMap.put("className", resolveInfo.activityInfo.name);
                    // AppNameComparator sorts on this label, so targets appear in name order; for
                    // example, "Mail" comes before "Notes".
                    hashMap.put("simpleName", String.valueOf(resolveInfo.activityInfo.loadLabel(context.getPackageManager())));
                    arrayList2.add(hashMap);
                }
            }
            if (!arrayList2.isEmpty()) {
                Collections.sort(arrayList2, AppNameComparator.BY_SIMPLE_NAME);
                for (Object entry : arrayList2) {
                    HashMap hashMap2 = (HashMap) entry;
                    // Each target gets a clone that keeps the text extra and is pinned to one
                    // package and activity.
                    Intent intent3 = (Intent) intent.clone();
                    intent3.setPackage((String) hashMap2.get("packageName"));
                    intent3.setClassName((String) hashMap2.get("packageName"), (String) hashMap2.get("className"));
                    arrayList.add(intent3);
                }
            }
            if (Build.VERSION.SDK_INT >= 24) {
                StringBuilder excludedLog = new StringBuilder("Package: ");
                excludedLog.append(arrayList3.toString());
                Log.w("jordan", excludedLog.toString());
                intent = Intent.createChooser(intent, string);
                // On API 24 and up, the chooser lists every handler except the components in
                // arrayList3.
                intent.putExtra("android.intent.extra.EXCLUDE_COMPONENTS", (Parcelable[]) arrayList3.toArray(new Parcelable[0]));
            } else {
                // The first sorted target becomes the chooser's base intent and the rest are
                // offered as initial intents. If every handler was excluded, the plain intent is
                // the base.
                intent = Intent.createChooser(arrayList.isEmpty() ? intent : (Intent) arrayList.remove(0), string);
                intent.putExtra("android.intent.extra.INITIAL_INTENTS", (Parcelable[]) arrayList.toArray(new Parcelable[0]));
            }
        } else {
            // When no handler is found, a chooser with no extra targets is still started.
            intent = Intent.createChooser(intent, string);
        }
        // No FLAG_ACTIVITY_NEW_TASK is added, so the context is expected to be an Activity.
        context.startActivity(intent);
    }

    /**
     * Applies its comparators in the given order, so later ones only break ties; with no
     * comparators, all items compare equal.
     */
    public static final class ChainedComparator<T> implements Comparator<T> {
        public final List<Comparator<T>> comparators;

        @SafeVarargs
        public ChainedComparator(Comparator<T>... comparatorArr) {
            // Arrays.asList wraps the varargs array in a fixed-size list.
            this.comparators = Arrays.asList(comparatorArr);
        }

        @Override
        public final int compare(T o1, T o2) {
            for (Comparator<T> comparator : this.comparators) {
                int compare = comparator.compare(o1, o2);
                if (compare != 0) {
                    return compare;
                }
            }
            return 0;
        }
    }
}
