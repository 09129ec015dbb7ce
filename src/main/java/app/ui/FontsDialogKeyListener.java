/*
 * Key listener that dismisses its dialog when key code 4, the back key, arrives. It returns true
 * for every key, so no key event reaches the dialog's own handling.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

public final class FontsDialogKeyListener implements DialogInterface.OnKeyListener {
    public final Dialog dialog;

    public FontsDialogKeyListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        Dialog dialog = this.dialog;

        if (i != 4) {
            return true;
        }
        dialog.dismiss();
        return true;
    }
}
