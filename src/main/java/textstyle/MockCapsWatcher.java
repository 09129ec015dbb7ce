/*
 * Links edits of a MockCapsFragment's input to its updateText. Only afterTextChanged acts,
 * re-rendering the output once per edit; the other two callbacks do nothing.
 */
package textstyle;

import android.text.Editable;
import android.text.TextWatcher;

public final class MockCapsWatcher implements TextWatcher {
    public final MockCapsFragment fragment;

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        final MockCapsFragment fragment = this.fragment;
        int defaultMode = MockCapsFragment.defaultMode;
        fragment.updateText();
    }

    /**
     * The fragment must already have found its views, since updateText reads them on the first
     * edit.
     */
    public MockCapsWatcher(MockCapsFragment mockCapsFragment) {
        this.fragment = mockCapsFragment;
    }
}
