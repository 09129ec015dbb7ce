/*
 * Empties the fragment's input field on click, which fires its text watcher, so the preview falls
 * back to the sample text.
 */
package app.decorate;

import android.view.View;

public final class ClearTextListener implements View.OnClickListener {
  public final NicknameFragment fragment;

  public ClearTextListener(NicknameFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    // Requires onCreateView to have run; before that inputEditText is null.
    android.widget.EditText editText = fragment.inputEditText;
    editText.setText("");
  }
}
