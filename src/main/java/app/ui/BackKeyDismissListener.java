/*
 * Dialog key listener that dismisses its dialog on key code 4, the back key. It returns true for
 * every key event, so the dialog's own key handling never runs.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    public final Dialog dialog;

    public BackKeyDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        Dialog dialog = this.dialog;
        if (keyCode != 4) {
            return true;
        }
        dialog.dismiss();
        return true;
    }
}
