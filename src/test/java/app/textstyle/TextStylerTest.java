/*
 * Checks TextStyler.applyStyle with FontItem values built in place, covering four cases. The cases
 * are per-character mapping through a 62-entry content string, the comma-separated form whose
 * entries may be longer than one char, and prefix and suffix characters around each non-space
 * character. The last case is template mode, chosen by the third argument 1, which fills every
 * <TEXT> marker.
 */
package app.textstyle;

import static org.junit.Assert.assertEquals;

import app.db.FontItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextStylerTest {

    private static FontItem font(String content, boolean isUnicode) {
        FontItem item = new FontItem();
        item.content = content;
        item.isUnicode = isUnicode;
        return item;
    }

    @Test
    public void mapsEachCharacterThroughTheFont() {
        // 62 single units: the alphabet shifted to upper case letters for a-z
        String upper = "ABCDEFGHIJKLMNOPQRSTUVWXYZ" + "ABCDEFGHIJKLMNOPQRSTUVWXYZ" + "0123456789";
        // h and i map to H and I; the digits map to themselves, and the space and ! are not in the
        // table and pass through unchanged.
        assertEquals("HI 42!", TextStyler.applyStyle("hi 42!", font(upper, false), 0));
    }

    @Test
    public void multiCharacterFontTakesCommaSeparatedEntries() {
        StringBuilder content = new StringBuilder();
        for (int i = 0; i < 62; i++) {
            // mathematical bold a-z, A-Z, 0-9: surrogate pairs need the comma form
            int code = i < 26 ? 0x1D41A + i : i < 52 ? 0x1D400 + i - 26 : 0x1D7CE + i - 52;
            content.append(i == 0 ? "" : ",").append(Character.toChars(code));
        }
        assertEquals("\uD835\uDC1A\uD835\uDC1B \uD835\uDC00\uD835\uDFCF", TextStyler.applyStyle("ab A1", font(content.toString(), true), 0));
    }

    @Test
    public void prefixAndSuffixWrapEachNonSpaceCharacter() {
        FontItem item = font(null, false);
        item.appendChar = "<";
        item.onRightChar = ">";
        // A null content leaves the letters as they are; the space gets neither the prefix nor the
        // suffix.
        assertEquals("<a> <b>", TextStyler.applyStyle("a b", item, 0));
        item.onRightChar = null;
        // Without a right char, only appendChar follows each character, so ab becomes a<b<.
        assertEquals("a<b<", TextStyler.applyStyle("ab", item, 0));
    }

    @Test
    public void templateModeFillsEveryTextMarker() {
        // The filled text is taken literally, so $1 is not read as a regex group reference.
        assertEquals("★ $1 ★ $1", TextStyler.applyStyle("$1", font("★ <TEXT> ★ <TEXT>", false), 1));
    }
}
