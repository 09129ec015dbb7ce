/*
 * Static helpers for the floating bubble accessibility flow: they check whether the bubble service
 * is listed among enabled accessibility services, write styled text into a focused text field, and
 * show the permission dialog. The two paste methods strip square brackets, style the text through
 * TextStyler and hand it to performPaste, which picks how to insert it based on the API level.
 * showPermissionDialog stores the created dialog in the static field, and the two button listeners
 * later dismiss that field, so it must have run before either listener fires.
 */
package app.accessibility;

import android.content.ClipData;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.button.MaterialButton;
import com.priverex.textstyle.fancyfonts.R;
import com.priverex.textstyle.fancyfonts.fancy.accessibility.FloatingBubbleService;

import java.lang.ref.WeakReference;
import java.util.List;

import app.db.FontItem;
import app.fancy.helpers.PrefsUtils;
import app.textstyle.TextStyler;

public final class AccessibilityHelper {
    /**
     * Shared with ConfirmCheckClickListener and EnableServiceClickListener, which dismiss whatever
     * dialog was shown last; each showPermissionDialog call replaces it.
     */
    public static AlertDialog dialog;

    public interface DialogCallback {
        void onConfirmed();
    }


    /**
     * Returns true only when the global accessibility switch reads 1 and the colon-separated
     * ENABLED_ACCESSIBILITY_SERVICES value holds an entry equal, ignoring case, to "<package
     * name>/<service canonical class name>".
     */
    public static boolean isAccessibilityServiceEnabled(Context context) {
        String serviceString = context.getPackageName() + "/" + FloatingBubbleService.class.getCanonicalName();
        // Stays 0 if the setting is missing, which the check below treats as disabled.
        int accessibilityEnabled = 0;

        try {
            accessibilityEnabled = Settings.Secure.getInt(
                    context.getApplicationContext().getContentResolver(),
                    Settings.Secure.ACCESSIBILITY_ENABLED);
            Log.v("tag", "accessibilityEnabled = " + accessibilityEnabled);
        } catch (Settings.SettingNotFoundException e) {
            Log.e("tag", "Error finding setting, default accessibility to not found: "
                    + e.getMessage());
        }

        TextUtils.SimpleStringSplitter mStringColonSplitter =
                new TextUtils.SimpleStringSplitter(':');

        if (accessibilityEnabled == 1) {
            Log.v("tag", "***ACCESSIBILITY IS ENABLED*** -----------------");
            String settingValue = Settings.Secure.getString(
                    context.getApplicationContext().getContentResolver(),
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);

            // A null service list falls through to false.
            if (settingValue != null) {
                mStringColonSplitter.setString(settingValue);
                while (mStringColonSplitter.hasNext()) {
                    String accessibilityService = mStringColonSplitter.next();
                    Log.v("tag","-------------- > accessibilityService :: " + accessibilityService
                                    + " " + serviceString);
                    // Example: a setting of "p/p.A:p/p.B" is split into "p/p.A" and "p/p.B", and
                    // each is compared in turn against serviceString.
                    if (accessibilityService.equalsIgnoreCase(serviceString)) {
                        Log.v("tag", "We've found the correct setting - accessibility is switched on!");
                        return true;
                    }
                }
            }
        } else {
            Log.v("tag", "***ACCESSIBILITY IS DISABLED***");
        }
        return false;
    }

    /**
     * Acts only on EditText or AutoCompleteTextView nodes; null and other nodes are ignored
     * silently. The saved FAV_STYLE preference, default 0, is used as an index into styles, so the
     * list must be longer than that index or get throws.
     */
    public static void pasteFromList(Context context, AccessibilityNodeInfo nodeInfo, String text, List<FontItem> styles) {
        if (nodeInfo != null && (nodeInfo.getClassName().equals("android.widget.EditText") ||
                nodeInfo.getClassName().equals("android.widget.AutoCompleteTextView"))) {
            Bundle sub = new Bundle();
            int favoriteStyle = PrefsUtils.getPrefInt(context, "FAV_STYLE", 0);
            // Every '[' and ']' is removed before styling, so "[hi]" becomes "hi".
            String txt = text.replace("[", "").replace("]", "");
            performPaste(sub, TextStyler.applyStyle(txt, styles.get(favoriteStyle), 0), nodeInfo, context);
        }
    }

    /**
     * Same node check and bracket stripping as pasteFromList, but the style is passed in by the
     * caller.
     */
    public static void pasteStyle(Context context, AccessibilityNodeInfo nodeInfo, String text, FontItem entry) {
        if (nodeInfo != null && (nodeInfo.getClassName().equals("android.widget.EditText") ||
                nodeInfo.getClassName().equals("android.widget.AutoCompleteTextView"))) {
            Bundle sub = new Bundle();
            String txt = text.replace("[", "").replace("]", "");
            performPaste(sub, TextStyler.applyStyle(txt, entry, 0), nodeInfo, context);
        }
    }

    // 2097152 is ACTION_SET_TEXT, 32768 is ACTION_PASTE.
    public static void performPaste(Bundle sub, String txt, AccessibilityNodeInfo nodeInfo, Context context) {
        // Above API 21 the field's content is replaced directly through the set-text action and
        // its char-sequence argument. Otherwise the text becomes the primary clip and a paste
        // action inserts it at the node.
        if (Build.VERSION.SDK_INT > 21) {
            sub.putCharSequence("ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE", txt);
            nodeInfo.performAction(2097152, sub);
        } else {
            android.content.ClipboardManager clipboardManager1 = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("label", txt);
            clipboardManager1.setPrimaryClip(clipData);
            nodeInfo.performAction(32768);
        }
    }

    /**
     * Builds a non-cancelable dialog from a custom layout. The enable button and the close button
     * each get a listener that shares the same checkbox, the same weak context reference and
     * serviceName; only the enable listener also receives dialogCallback.
     */
    public static void showPermissionDialog(Context context,String serviceName, DialogCallback dialogCallback) {
        WeakReference contextRef = new WeakReference(context);
        View view = LayoutInflater.from((Context) contextRef.get()).inflate(R.layout.accessibility_dialog_permission, null);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkedTextView);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        MaterialButton materialButton = (MaterialButton) view.findViewById(R.id.closeDialog);
        ((MaterialButton) view.findViewById(R.id.enableAcces)).setOnClickListener(new EnableServiceClickListener(checkBox, contextRef,serviceName, dialogCallback));
        materialButton.setOnClickListener(new ConfirmCheckClickListener(checkBox,contextRef,serviceName));
        if (imageView != null) {
            // 0 is View.VISIBLE. The image's drawable must be an AnimationDrawable, or the cast
            // below throws.
            imageView.setVisibility(0);
            AnimationDrawable background = (AnimationDrawable) imageView.getDrawable();
            background.setCallback(imageView);
            background.setVisible(true, true);
            background.start();
        }
        ((TextView) view.findViewById(R.id.textView2)).setVisibility(8);
        AlertDialog.Builder builder = new AlertDialog.Builder((Context) contextRef.get());
        builder.setTitle(context.getString(R.string.permissions));
        // Not cancelable, so only the two buttons close it.
        builder.setCancelable(false);
        builder.setMessage(((Context) contextRef.get()).getString(R.string.accessibility_reason));
        builder.setView(view);
        // Assigned before show so the button listeners can reach it through the static field.
        dialog = builder.create();
        dialog.show();
    }
}
