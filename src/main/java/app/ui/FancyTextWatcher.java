/*
 * Styles text as it is typed. On each insertion, the character at start + before is replaced by
 * its form in the activity's current font, unless that font is named "Normal". After every change,
 * the whole text is passed to applyTextChange.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.priverex.textstyle.fancyfonts.fancy.fonts.BaseAppFontsActivity;

import app.db.FontItem;
import app.textstyle.TextStyler;

public final class FancyTextWatcher implements TextWatcher {
  public final BaseAppFontsActivity activity;

  public FancyTextWatcher(BaseAppFontsActivity baseAppFontsActivity) {
    this.activity = baseAppFontsActivity;
  }

  public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
  }

  public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    // Deletions and same-length replacements, where count is not above before, are left as they
    // are.
    if (count <= before) {
      return;
    }
    FontItem fontItem = this.activity.currentFont;
    if (fontItem == null || fontItem.name == null || !fontItem.name.equalsIgnoreCase("Normal")) {
      // When one character is typed at index 4, start is 4 and before is 0, so position is 4.
      int position = start + before;
      char charAt = charSequence.charAt(position);
      // The watcher is detached while setText runs, so it does not fire onTextChanged again and
      // restyle text that is already styled; it is reattached afterwards.
      this.activity.inputEditText.removeTextChangedListener(this);
      String applyStyle = TextStyler.applyStyle(String.valueOf(charAt), this.activity.currentFont, 0);
      StringBuilder sb = new StringBuilder(charSequence);
      sb.setCharAt(position, applyStyle.charAt(0));
      // A style can turn one character into several. The first overwrites the typed character and
      // the rest are inserted after it, with the cursor moved past them: typing at 4 with a
      // two-character result leaves the cursor at 6.
      if (applyStyle.length() > 1) {
        String substring = applyStyle.substring(1);
        position++;
        sb.insert(position, substring);
        position += substring.length();
      } else {
        position++;
      }
      this.activity.inputEditText.setText(sb.toString());
      this.activity.inputEditText.setSelection(position);
      this.activity.inputEditText.addTextChangedListener(this);
    }
  }

  public final void afterTextChanged(Editable editable) {
    // This runs after every edit, styled or not, and passes the full current text.
    this.activity.applyTextChange(this.activity.inputEditText.getText().toString());
  }
}
