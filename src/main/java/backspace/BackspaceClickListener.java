package backspace;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import app.keyboard.EmojiPopup;

/**
 * Backspace key of the symbol page: deletes one character before the cursor, as the system
 * keyboard's delete key would.
 */
public final class BackspaceClickListener implements View.OnClickListener {
    public final EmojiPopup popup;
    public final EditText editText;

    public BackspaceClickListener(EmojiPopup popup, EditText editText) {
        this.popup = popup;
        this.editText = editText;
    }

    @Override
    public final void onClick(View view) {
        editText.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE));
    }
}
