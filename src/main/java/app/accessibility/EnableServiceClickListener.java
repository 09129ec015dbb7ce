/*
 * Enable-button listener for the permission dialog. It saves true under serviceName when the
 * checkbox is ticked, runs the caller's callback, then dismisses the shared static dialog.
 */
package app.accessibility;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import app.fancy.helpers.PrefsUtils;

import java.lang.ref.WeakReference;

public final class EnableServiceClickListener implements View.OnClickListener {
    public final CheckBox checkBox;
    public final WeakReference contextRef;
    public final AccessibilityHelper.DialogCallback dialogCallback;
    public final String serviceName;

    public EnableServiceClickListener(CheckBox checkBox, WeakReference contextRef, String serviceName, AccessibilityHelper.DialogCallback dialogCallback) {
        this.checkBox = checkBox;
        this.contextRef = contextRef;
        this.serviceName = serviceName;
        this.dialogCallback = dialogCallback;
    }

    @Override
    public void onClick(View view) {
        if (this.checkBox.isChecked()) {
            PrefsUtils.putPrefBoolean((Context) this.contextRef.get(), serviceName, true);
        }
        // If the callback throws, the dismiss below never runs and the dialog stays open.
        dialogCallback.onConfirmed();
        AccessibilityHelper.dialog.dismiss();
    }
}
