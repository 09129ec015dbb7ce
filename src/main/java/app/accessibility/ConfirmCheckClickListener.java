/*
 * Close-button listener for the permission dialog. If the checkbox is ticked, it stores true under
 * the serviceName key. It then dismisses the shared static dialog without calling any callback.
 */
package app.accessibility;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import app.fancy.helpers.PrefsUtils;

import java.lang.ref.WeakReference;

public final class ConfirmCheckClickListener implements View.OnClickListener{
    public final CheckBox checkBox;
    public final WeakReference contextRef;
    public final String serviceName;

    public ConfirmCheckClickListener(CheckBox checkBox,WeakReference contextRef, String serviceName) {
        this.checkBox = checkBox;
        this.contextRef = contextRef;
        this.serviceName = serviceName;
    }
    @Override
    public void onClick(View v) {
        if (this.checkBox.isChecked()) {
            PrefsUtils.putPrefBoolean((Context) this.contextRef.get(), serviceName, true);
        }
        AccessibilityHelper.dialog.dismiss();
    }
}
