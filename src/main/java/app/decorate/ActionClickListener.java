/*
 * Handles three unrelated click actions in one listener, chosen by the int kind, with target cast
 * to a different type in each branch. Kind 0 treats target as a SampleFontAdapter: it styles the
 * activity's source text with the FontItem tagged on the clicked view, returns it as the result
 * and closes the activity. Kind 1 treats target as a BaseAppFontsActivity and switches its
 * keyboard page. Any other kind treats target as an EmojiPopup and forwards the view's String tag.
 * A kind paired with the wrong target type fails with a ClassCastException at the cast.
 */
package app.decorate;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.selection.FontSelectionListener;
import app.db.FontItem;
import app.keyboard.EmojiPopup;
import app.textstyle.TextStyler;

import com.priverex.textstyle.fancyfonts.R;
import com.priverex.textstyle.fancyfonts.fancy.SampleFontAdapter;
import com.priverex.textstyle.fancyfonts.fancy.fonts.BaseAppFontsActivity;
import com.priverex.textstyle.fancyfonts.fancy.instagram.InstagramBioActivity;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and so decides which type target must have: 0, 1, or any other
     * value.
     */
    public final int kind;
    public final Object target;

    public ActionClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // return the styled text to the app that asked for it
                SampleFontAdapter adapter = (SampleFontAdapter) target;
                Intent intent = new Intent();
                // The clicked view's tag must be a FontItem, and its own type field is passed as
                // the style type. The key matches the platform's process-text extra, so the
                // calling app reads the styled text from it.
                intent.putExtra("android.intent.extra.PROCESS_TEXT",
                        TextStyler.applyStyle(adapter.activity.sourceText.toString(), (FontItem) view.getTag(), ((FontItem) view.getTag()).type));
                adapter.activity.setResult(Activity.RESULT_OK, intent);
                // The result is set before finish so that it is delivered to the activity that
                // started this one.
                adapter.activity.finish();
                break;
            case 1:
                BaseAppFontsActivity fontsActivity = (BaseAppFontsActivity) target;
                fontsActivity.updateToolbarIcons();
                fontsActivity.historyIcon.setImageResource(R.drawable.ic_history_white_48dp);
                // The Instagram bio screen opens keyboard page 3; every other fonts activity opens
                // page 2.
                if (fontsActivity instanceof InstagramBioActivity) {
                    fontsActivity.keyboardController.showPage(3);
                } else {
                    fontsActivity.keyboardController.showPage(2);
                }
                break;
            default:
                EmojiPopup emojiPopup = (EmojiPopup) target;
                FontSelectionListener fontSelectionListener = emojiPopup.fontCallback;
                // With no font callback attached, the click is ignored.
                if (fontSelectionListener != null) {
                    fontSelectionListener.onSymbolSelected((String) view.getTag());
                    break;
                }
                break;
        }
    }
}
