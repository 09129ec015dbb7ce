/*
 * Tests the text tool fragments. Most are hosted in a bare FragmentActivity; the symbols and Text
 * Emo pages are reached by opening MainActivity's Text tools tab and selecting a pager page. Input
 * arrives through virtual-keyboard key events or setText, controls are clicked with a looper idle
 * after each click, and the result is read from textView4. Most tests end with
 * assertCopiesAndShares, which checks the clipboard, the snackbar text and the text carried by the
 * share chooser. Zalgo output is matched with regular expressions built from the ZalgoTables mark
 * arrays, because the number of marks varies.
 */
package textstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.decorate.RepeaterFragment;
import app.hashtag.TextDirectionFragment;
import app.zalgo.ZalgoTables;

import com.google.android.material.textfield.TextInputLayout;
import com.priverex.textstyle.fancyfonts.R;

import app.hashtag.SymbolsFragment;

import com.priverex.textstyle.fancyfonts.fancy.fonts.MainActivity;

import java.time.Duration;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Each text tool page hosted in a plain activity; the symbols and Text Emo pages through MainActivity's Text tools tab
@RunWith(RobolectricTestRunner.class)
public class TextToolsPagesTest {
    /**
     * Set by host or toolsTab; the helpers read views from root and services from activity, so one
     * of those must run first.
     */
    private FragmentActivity activity;
    private View root;

    private void host(Fragment fragment) {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        // commitNow adds the fragment synchronously, so requireView on the next line already has a
        // view.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        root = fragment.requireView();
    }

    private void type(int id, String text) {
        EditText field = root.findViewById(id);
        field.requestFocus();
        // The virtual keyboard map turns the string into key events that are sent to the focused
        // field. getEvents returns null for characters it cannot produce, so this only works for
        // plain keyboard text.
        for (KeyEvent event : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())) {
            field.dispatchKeyEvent(event);
        }
    }

    private void click(int id) {
        root.findViewById(id).performClick();
        // Idling after each click lets work posted by the click run before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String output() {
        return ((TextView) root.findViewById(R.id.textView4)).getText().toString();
    }

    // copy puts the text on the clipboard with a "Text Copied!" snackbar; share opens a chooser with it
    private void assertCopiesAndShares(String expected) {
        click(R.id.imageButton);
        // a snackbar left showing by an earlier test animates out first
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(expected, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        TextView snackbar = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Text Copied!", snackbar.getText().toString());
        click(R.id.imageButton2);
        // The started activity is the chooser, and its EXTRA_INTENT holds the send intent that
        // carries the text.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(expected, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static String chars(char[] table) {
        // Pattern.quote makes every mark literal inside the character class, including any regex
        // metacharacters.
        return Pattern.quote(new String(table));
    }

    @Test
    public void zalgoPutsMarksBetweenTheBaseCharactersByTheCheckedBoxes() {
        host(new ZalgoFragment());
        click(R.id.button);
        // normal: each base char is followed by 1-8 up, 0-2 mid, then 1-8 down marks
        String up = "[" + chars(ZalgoTables.upMarks) + "]";
        String mid = "[" + chars(ZalgoTables.midMarks) + "]";
        String down = "[" + chars(ZalgoTables.downMarks) + "]";
        String each = up + "{1,8}" + mid + "{0,2}" + down + "{1,8}";
        // an emoji's surrogate pair stays whole, its marks after it
        EditText input = root.findViewById(R.id.enteredText);
        // The emoji is set directly because key events cannot produce a surrogate pair.
        input.setText("a\uD83D\uDE00");
        assertTrue(output().matches("a" + each + "\uD83D\uDE00" + each));
        input.setText("");
        type(R.id.enteredText, "ab c");
        assertTrue(output().matches("a" + each + "b" + each + " " + each + "c" + each));
        click(R.id.cbZalgoUp);
        click(R.id.cbZalgoMid);
        click(R.id.radioMini);
        // With up and mid unchecked and mini selected, only down marks remain, from 0 to 7 after
        // each character.
        assertTrue(output().matches("a" + down + "{0,7}b" + down + "{0,7} " + down + "{0,7}c" + down + "{0,7}"));
        click(R.id.cbZalgoDown);
        // With all three boxes unchecked, the output equals the input.
        assertEquals("ab c", output());
        assertCopiesAndShares("ab c");
    }

    @Test
    public void mockCapsGivesEachModesResult() {
        host(new MockCapsFragment());
        type(R.id.enteredText, "hELLO wORLD");
        // The default mode gives all capitals.
        assertEquals("HELLO WORLD", output());
        click(R.id.radioLow);
        assertEquals("hello world", output());
        click(R.id.radioMock1);
        assertEquals("HeLlO WoRlD", output());
        click(R.id.radioCap);
        assertEquals("Hello World", output());
        click(R.id.radioMock2);
        // Only the first capital and the letters, ignoring case, are fixed here.
        assertTrue(output().startsWith("H") && output().equalsIgnoreCase("hello world"));
        assertCopiesAndShares(output());
    }

    @Test
    public void repeaterGivesNCopiesWithTheChosenSeparators() {
        host(new RepeaterFragment());
        type(R.id.enteredText, "ab");
        type(R.id.repeatCount, "3");
        click(R.id.checkboxSpace);
        click(R.id.button2);
        // A space follows every copy, including the last one.
        assertEquals("ab ab ab ", output());
        // newline turns space off; space can then join it
        click(R.id.checkbox);
        click(R.id.button2);
        assertEquals("ab\nab\nab\n", output());
        click(R.id.checkboxSpace);
        click(R.id.button2);
        // With both boxes on, a newline and then a space follow each copy.
        assertEquals("ab\n ab\n ab\n ", output());
        assertCopiesAndShares("ab\n ab\n ab\n ");
        // a huge count stops at the output limit
        ((EditText) root.findViewById(R.id.repeatCount)).setText("999999999");
        click(R.id.button2);
        // One copy of ab with a newline and a space is 4 characters, so the bound lets the output
        // run past MAX_OUTPUT_LENGTH by less than one copy.
        assertTrue(output().length() < RepeaterFragment.MAX_OUTPUT_LENGTH + 4);
    }

    @Test
    public void repeaterWithEmptyInputOnlySetsTheHint() {
        host(new RepeaterFragment());
        type(R.id.enteredText, "ab");
        type(R.id.repeatCount, "2");
        click(R.id.button2);
        ((EditText) root.findViewById(R.id.enteredText)).getText().clear();
        click(R.id.button2);
        assertEquals("Text not valid!", ((TextInputLayout) root.findViewById(R.id.textInputLayout)).getHint().toString());
        // Generating from empty input only changes the hint, so the earlier abab output remains.
        assertEquals("abab", output());
    }

    @Test
    public void textDirectionGivesTheFourForms() {
        host(new TextDirectionFragment());
        type(R.id.enteredText, "abc");
        int[] radios = {R.id.radioLTR, R.id.radioRTL, R.id.radioVerDown, R.id.radioVerUp};
        // Expected forms are paired with the radios by index, and the vertical forms put a newline
        // after every character.
        String[] forms = {"abc", "cba", "a\nb\nc\n", "c\nb\na\n"};
        for (int i = 0; i < radios.length; i++) {
            click(radios[i]);
            click(R.id.button2);
            assertEquals(forms[i], output());
        }
        // Vertical up was the last radio clicked, so copy and share carry its output.
        assertCopiesAndShares("c\nb\na\n");
    }

    // MainActivity with its Text tools tab on the page at the position
    private TextToolsPagerFragment toolsTab(int position) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity = main;
        main.findViewById(R.id.tab_tools).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Selecting a page and idling lets the pager create it; root then points at that page's
        // view so the helpers read from it.
        TextToolsPagerFragment pager = (TextToolsPagerFragment) main.fragmentNavigator.getCurrentFrag();
        pager.viewPager.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        root = pager.pagerAdapter.getPage(position).requireView();
        return pager;
    }

    private static void layOut(View view) {
        // A fixed 720 by 1280 layout makes the grid or list create children that can be clicked.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }

    @Test
    public void textEmoTapsInsertEmoticonsAtTheCursorThroughTheHost() {
        toolsTab(4);
        GridView emoticons = root.findViewById(R.id.emoticons);
        layOut(emoticons);
        // Items 0 and 2 are tapped in order, and each emoticon lands at the cursor left by the
        // previous one.
        emoticons.performItemClick(emoticons.getChildAt(0), 0, 0);
        emoticons.performItemClick(emoticons.getChildAt(2), 2, 2);
        assertEquals("(◕‿◕)ʕ•ᴥ•ʔ", ((EditText) root.findViewById(R.id.enteredText)).getText().toString());
        assertCopiesAndShares("(◕‿◕)ʕ•ᴥ•ʔ");
    }

    @Test
    public void symbolTapReplacesTheSelectionThroughTheTextToolsTab() {
        SymbolsFragment symbols = (SymbolsFragment) toolsTab(0).pagerAdapter.getPage(0);
        type(R.id.textToConvert, "abcd");
        ((EditText) root.findViewById(R.id.textToConvert)).setSelection(3, 1);
        layOut(symbols.recyclerView);
        symbols.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("a\u2780d", ((EditText) root.findViewById(R.id.textToConvert)).getText().toString());
    }
}
