/*
 * Keeps a static list of decoration templates and a function that restyles text through a
 * FontItem. In mode 0 the input is first padded with the font's separator characters, then each of
 * the 62 alphabet characters is replaced by the font's counterpart. Other modes place the input
 * into the font's template. The template list is not read by applyStyle.
 */
package app.textstyle;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;

import app.db.FontItem;

public final class TextStyler {

    /**
     * Lowercase, uppercase and digits, 62 characters, which is why the mapping loops run to 62.
     */
    public static String alphabet = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    public static ArrayList<StyleTemplate> styles = new ArrayList();
    public static TextStyler instance;

    static {
        // Clearing first keeps the list at exactly the entries added below.
        styles.clear();
        styles.add(new StyleTemplate(alphabet, "¸„.-•~¹°”ˆ˜¨ ", " ¨˜ˆ”°¹~•-.„¸"));
        styles.add(new StyleTemplate(alphabet, "★·.·´¯`·.·★ ", " ★·.·´¯`·.·★"));
        styles.add(new StyleTemplate(alphabet, "░▒▓█ ", " █▓▒░"));
        styles.add(new StyleTemplate(alphabet, "▀▄▀▄▀▄ ", " ▄▀▄▀▄▀"));
        styles.add(new StyleTemplate(alphabet, "¸¸♬·¯·♩¸¸♪·¯·♫¸¸ ", " ¸¸♫·¯·♪¸¸♩·¯·♬¸¸"));
        styles.add(new StyleTemplate(alphabet, "ஜ۩۞۩ஜ ", " ஜ۩۞۩ஜ"));
        styles.add(new StyleTemplate(alphabet, "ıllıllı ", " ıllıllı"));
        styles.add(new StyleTemplate(alphabet, "➶➶➶➶➶ ", " ➷➷➷➷➷"));
        styles.add(new StyleTemplate(alphabet, "·.¸¸.·♩♪♫ ", " ♫♪♩·.¸¸.·"));
        styles.add(new StyleTemplate(alphabet, "∙∙·▫▫ᵒᴼᵒ▫ₒₒ▫ᵒᴼᵒ▫ₒₒ▫ᵒᴼᵒ ", " ᵒᴼᵒ▫ₒₒ▫ᵒᴼᵒ▫ₒₒ▫ᵒᴼᵒ▫▫·∙∙"));
        styles.add(new StyleTemplate(alphabet, "ღ(¯`◕‿◕´¯) ♫ ♪ ♫ ", " ♫ ♪ ♫ (¯`◕‿◕´¯)ღ"));
        styles.add(new StyleTemplate(alphabet, "]|I{•------» ", " «------•}I|["));
        styles.add(new StyleTemplate(alphabet, "▁ ▂ ▄ ▅ ▆ ▇ █ ", " █ ▇ ▆ ▅ ▄ ▂ ▁"));
        // This entry has empty decoration on both sides.
        styles.add(new StyleTemplate(alphabet, "", ""));
        styles.add(new StyleTemplate(alphabet, "×º°”˜`”°º× ", " ×º°”˜`”°º×"));
        styles.add(new StyleTemplate(alphabet, "*•.¸♡ ", " ♡¸.•*"));
        styles.add(new StyleTemplate(alphabet, "(¯´•._.• ", " •._.•´¯)"));
        styles.add(new StyleTemplate(alphabet, "░▒▓█►─═ ", " ═─◄█▓▒░"));
        styles.add(new StyleTemplate(alphabet, "★彡 ", " 彡★"));
        styles.add(new StyleTemplate(alphabet, "••¤(`×[¤ ", " ¤]×´)¤••"));
    }

    // Mode 0 maps every alphabet character through the font's replacements; any other mode fills the font's <TEXT> template.
    public static String applyStyle(String charSequence, FontItem fontItem, int mode) {
        int index;
        StringBuilder sb = new StringBuilder();
        if (mode == 0) {
            String plainChars = alphabet;
            if (!TextUtils.isEmpty(fontItem.appendChar)) {
                // Example with appendChar "~" and empty onRightChar: "ab" gives "a" then "~b", and
                // the tail step adds "~", giving "a~b~". Spaces never get either decoration. When
                // appendChar is empty this whole step is skipped, so onRightChar is not applied
                // either.
                int pos = 0;
                while (pos < charSequence.length()) {
                    if (!(TextUtils.isEmpty(fontItem.appendChar) || (pos == 0 && TextUtils.isEmpty(fontItem.onRightChar)))) {
                        if (charSequence.charAt(pos) != ' ') {
                            sb.append(fontItem.appendChar);
                        }
                    }
                    sb.append(charSequence.charAt(pos));
                    if (!(TextUtils.isEmpty(fontItem.onRightChar) || charSequence.charAt(pos) == ' ')) {
                        sb.append(fontItem.onRightChar);
                    }
                    pos++;
                }
                // Without a right-side character, appendChar also closes the text unless it
                // already ends in a space.
                if (TextUtils.isEmpty(fontItem.onRightChar)) {
                    if (sb.length() > 0 && sb.charAt(sb.length() - 1) != ' ') {
                        sb.append(fontItem.appendChar);
                    }
                }
            }
            // The builder is empty when no decoration ran or the input was empty; the input is
            // then kept as it was.
            if (sb.length() > 0) {
                charSequence = sb.toString();
            }
            if (!fontItem.isUnicode) {
                // Decoration has already been added, so any alphabet characters inside it are
                // mapped as well. content must hold at least 62 characters, or charAt throws; an
                // empty content maps each character to itself.
                for (index = 0; index < 62; index++) {
                    String target;
                    if (TextUtils.isEmpty(fontItem.content)) {
                        target = plainChars;
                    } else {
                        target = fontItem.content;
                    }
                    charSequence = charSequence.replaceAll(String.valueOf(plainChars.charAt(index)), String.valueOf(target.charAt(index)));
                }
            } else {
                for (index = 0; index < 62; index++) {
                    String target = TextUtils.isEmpty(fontItem.content) ? plainChars : fontItem.content;
                    String quoteReplacement = String.valueOf(target.charAt(index));
                    // Multi-character replacements come as a comma-separated list.
                    if (target.contains(",")) {
                        quoteReplacement = target.split(",")[index];
                    }
                    // replaceAll gives "$" and "\" special meaning in the replacement, so such
                    // text is quoted to be inserted literally.
                    if (quoteReplacement.contains("$") || quoteReplacement.contains("\\")) {
                        quoteReplacement = Matcher.quoteReplacement(quoteReplacement);
                    }
                    charSequence = charSequence.replaceAll(String.valueOf(plainChars.charAt(index)), quoteReplacement);
                }
            }
        } else {
            // Every "<TEXT>" occurrence is replaced literally; content without it is returned
            // unchanged and the input is dropped.
            charSequence = fontItem.content.replace("<TEXT>", charSequence);
        }
        return charSequence;
    }
}
