/*
 * Forwards each finished edit of a ZalgoFragment's input to updateText. The before and during
 * callbacks do nothing, so every keystroke re-renders with new random marks.
 */
package textstyle;

import android.text.Editable;
import android.text.TextWatcher;

public final class ZalgoWatcher implements TextWatcher {
    public final ZalgoFragment fragment;

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        final ZalgoFragment fragment = this.fragment;
        int defaultMode = ZalgoFragment.defaultMode;
        fragment.updateText();
    }

    /**
     * Keeps the fragment whose views updateText reads.
     */
    public ZalgoWatcher(ZalgoFragment zalgoFragment) {
        this.fragment = zalgoFragment;
    }
}
