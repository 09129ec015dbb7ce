/*
 * Paste button handler for BaseAppFontsActivity. It refreshes the toolbar icons, sets the paste
 * icon, and replaces the input text with the text of the clipboard's first clip item.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.TextView;

import com.priverex.textstyle.fancyfonts.R;
import com.priverex.textstyle.fancyfonts.fancy.fonts.BaseAppFontsActivity;

public final class PasteClickListener implements View.OnClickListener {
    public final BaseAppFontsActivity activity;

    @Override
    public final void onClick(View view) {
        BaseAppFontsActivity baseAppFontsActivity = this.activity;
        baseAppFontsActivity.updateToolbarIcons();
        baseAppFontsActivity.pasteTextIcon.setImageResource(R.drawable.ic_content_paste_white_48dp);
        String str = "";
        TextView inputEditText = baseAppFontsActivity.inputEditText;
        // A missing clipboard service, no primary clip, or a first item without text all leave str
        // empty, so the input is cleared. For example, a clip holding the text "hi" sets "hi",
        // while a clip holding only a URI sets "".
        ClipboardManager clipboardManager = (ClipboardManager) baseAppFontsActivity.getSystemService("clipboard");
        ClipData primaryClip = clipboardManager != null ? clipboardManager.getPrimaryClip() : null;
        if (primaryClip != null) {
            CharSequence text = primaryClip.getItemAt(0).getText();
            if (text != null) {
                str = text.toString();
            }
        }
        inputEditText.setText(str);
    }

    public PasteClickListener(BaseAppFontsActivity baseAppFontsActivity) {
        this.activity = baseAppFontsActivity;
    }
}
