/*
 * Tests FontsActivity, the editor that restyles typed letters with a chosen font and offers style,
 * history, symbol and hashtag pages. Each test resets the view-model factory and starts a fresh
 * activity at 360x640 dp. It then drains the repository executor and the main looper in rounds so
 * database results reach the screen, and ends the activity's lifecycle afterwards. Helpers send
 * letters as key events, lay pages out by hand at 720x1400 px and dispatch a bottom inset so the
 * popup opens. Expected field text is computed with TextStyler.applyStyle for the expected font;
 * freshViewModelFactory is public and also called by other test classes.
 */
package com.priverex.textstyle.fancyfonts.fancy.fonts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Insets;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowInsets;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.priverex.textstyle.fancyfonts.R;
import com.priverex.textstyle.fancyfonts.fancy.MyApplication;
import com.priverex.textstyle.fancyfonts.fancy.FontStyleAdapter;
import com.priverex.textstyle.fancyfonts.popup.FontView;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.db.AppRepository;
import app.db.FontItem;
import app.hashtag.HashTagsFragment;
import app.textstyle.TextStyler;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class FontsActivityTest {
    private ActivityController<FontsActivity> controller;
    private FontsActivity activity;

    // AndroidViewModelFactory keeps the Application it was first made with in a static, while each
    // test runs its own Application; view models would then open another test's repository.
    public static void freshViewModelFactory() throws Exception {
        // sInstance is the factory's private static; clearing it makes the next request build a
        // factory around the current test's Application.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
    }

    @Before
    public void start() throws Exception {
        freshViewModelFactory();
        controller = Robolectric.buildActivity(FontsActivity.class).setup();
        activity = controller.get();
        drain();
    }

    @After
    public void stop() {
        // Runs the activity through pause, stop and destroy before the next test builds a new one.
        controller.pause().stop().destroy();
    }

    // Runs what the screens queued on the repository thread, then delivers the posted values; a
    // delivered value may queue more work, hence the rounds.
    private void drain() throws Exception {
        for (int i = 0; i < 3; i++) {
            AppRepository.getInstance(activity).executor.submit(() -> null).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    // The popup window never opens under Robolectric (no keyboard insets), so its page is laid
    // out by hand.
    private View page() {
        // The open page is the container's first child; it is measured and laid out so its lists
        // bind rows.
        return layout(activity.keyboardController.pageContainer).getChildAt(0);
    }

    private static <T extends View> T layout(T view) {
        // Without a measure and layout pass a RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition returns null.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1400);
        return view;
    }

    // The system keyboard comes up (800 px of bottom inset): the popup opens over it.
    private void keyboardShown() {
        WindowInsets insets = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, 0, 0, 800)).build();
        activity.getWindow().getDecorView().dispatchApplyWindowInsets(insets);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(String letters) {
        activity.inputEditText.requestFocus();
        for (char ch : letters.toCharArray()) {
            // Only lowercase letters map correctly: 'a' gives KEYCODE_A and 'c' gives KEYCODE_A +
            // 2, which is KEYCODE_C.
            int code = KeyEvent.KEYCODE_A + (ch - 'a');
            // Keys go straight to the field as DOWN then UP, so the activity's own key handling
            // does the styling.
            activity.inputEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            activity.inputEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        }
    }

    private String text() {
        return activity.inputEditText.getText().toString();
    }

    private String hint(FontItem font) {
        // The hint is the sample_text string styled with the font at style index 0.
        return TextStyler.applyStyle(activity.getString(R.string.sample_text), font, 0);
    }

    // Opens the style list and taps the first database row that matches.
    private void pickFont(boolean locked, int notId) throws Exception {
        activity.fontStyleIcon.performClick();
        drain();
        RecyclerView list = page().findViewById(R.id.recyclerView);
        FontStyleAdapter adapter = (FontStyleAdapter) list.getAdapter();
        int pos = 1; // row 0 is the built-in plain alphabet
        while (adapter.items.get(pos).isLocked != locked || adapter.items.get(pos).id == notId) pos++;
        // Scrolling and laying out again binds the chosen row, which may lie beyond the first
        // screenful.
        list.scrollToPosition(pos);
        layout(list);
        list.findViewHolderForAdapterPosition(pos).itemView.performClick();
    }

    @Test
    public void typingUsesTheSelectedFontOfTheDatabase() {
        FontItem font = activity.currentFont;
        // fonts.db marks one font row with isFav = 1; the screen starts with it.
        assertEquals(1, font.isFav);
        type("abc");
        // content is a comma-separated glyph list in alphabet order, so "abc" must come out as
        // glyphs 0, 1 and 2 joined.
        String[] glyphs = font.content.split(",");
        assertEquals(glyphs[0] + glyphs[1] + glyphs[2], text());
        assertEquals(hint(font), activity.inputLayout.getHint().toString());
    }

    @Test
    public void pickingAnotherFontChangesTheNextCharactersAndTheHint() throws Exception {
        FontItem first = activity.currentFont;
        type("a");
        pickFont(false, first.id);
        FontItem picked = activity.currentFont;
        assertFalse(picked.id == first.id);
        type("b");
        // The "a" typed before the switch keeps the first font; only "b" takes the picked one.
        assertEquals(TextStyler.applyStyle("a", first, 0) + TextStyler.applyStyle("b", picked, 0), text());
        assertEquals(hint(picked), activity.inputLayout.getHint().toString());
    }

    @Test
    public void copyPutsTheTextOnTheClipboard() {
        type("hi");
        activity.copyTextIcon.performClick();
        ClipData clip = activity.getSystemService(ClipboardManager.class).getPrimaryClip();
        // The clip carries the label "Fancy Text" and the field's full text.
        assertEquals("Fancy Text", clip.getDescription().getLabel().toString());
        assertEquals(text(), clip.getItemAt(0).getText().toString());
    }

    @Test
    public void savedTextShowsInHistoryAndATapInsertsIt() throws Exception {
        type("abc");
        String saved = text();
        activity.saveTextIcon.performClick();
        drain();
        // Clearing the field first makes the history insert show as the whole text.
        activity.newTextIcon.performClick();
        assertEquals("", text());
        activity.historyIcon.performClick();
        drain();
        RecyclerView list = layout((RecyclerView) page().findViewById(R.id.recyclerView));
        // The single saved text is row 0 of the history list.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(saved, ((TextView) row.findViewById(R.id.content)).getText().toString());
        row.performClick();
        assertEquals(saved, text());
    }

    @Test
    public void aSymbolTapInsertsAtTheCursorAndBackspaceRemovesIt() {
        type("ab");
        String before = text();
        // The cursor sits after the styled "a", whose length can exceed one char, so the styled
        // length is used rather than 1.
        int cursor = TextStyler.applyStyle("a", activity.currentFont, 0).length();
        activity.inputEditText.setSelection(cursor);
        activity.symbolsIcon.performClick();
        // The symbol page is opened first; only the inset makes the popup show.
        keyboardShown();
        assertTrue(activity.keyboardController.isPopupShowing());
        FontView symbols = (FontView) page();
        TextView cell = (TextView) ((GridView) symbols.viewPager.getChildAt(0)).getChildAt(0);
        String symbol = cell.getText().toString();
        cell.performClick();
        // The symbol lands between the styled "a" and "b".
        assertEquals(before.substring(0, cursor) + symbol + before.substring(cursor), text());
        // Backspace removes the whole symbol, however many chars it has.
        symbols.backspaceButton.performClick();
        assertEquals(before, text());
        // a backwards selection is replaced and the cursor follows the symbol
        activity.inputEditText.setSelection(before.length(), 0);
        cell.performClick();
        assertEquals(symbol, text());
        assertEquals(symbol.length(), activity.inputEditText.getSelectionEnd());
    }

    @Test
    public void aSymbolCellRecycledByScrollingInsertsTheSymbolItShows() {
        activity.symbolsIcon.performClick();
        keyboardShown();
        GridView grid = (GridView) ((FontView) page()).viewPager.getChildAt(0);
        // A 240x200 px grid shows few rows, so scrolling 600 px recycles cells that scrolled out.
        grid.measure(View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 240, 200);
        grid.scrollListBy(600);
        // a cell of a later row that scrolled in, made from a view that scrolled out
        TextView cell = (TextView) grid.getChildAt(grid.getChildCount() / 2);
        String symbol = cell.getText().toString();
        cell.performClick();
        // The field was empty, so matching text shows the click inserts the symbol the recycled
        // cell now displays.
        assertEquals(symbol, text());
    }

    @Test
    public void aLockedFontOpensTheSubscribeDialogWithoutTheWatchAdRow() throws Exception {
        // Takes the first locked font; -1 excludes no id.
        pickFont(true, -1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The ad stand-in never has a rewarded ad ready.
        assertEquals(View.GONE, dialog.findViewById(R.id.relative_layout_watch_ads).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.text_view_go_pro).getVisibility());
    }

    // Back from a second screen: it is destroyed after this one resumed.
    @Test
    public void aRewardedAdShowsOverTheScreenTheUserReturnedTo() {
        // Order as on returning: this screen pauses, a second one starts and pauses, this one
        // resumes, and only then is the second destroyed; the manager must still point at the
        // resumed screen.
        controller.pause();
        ActivityController<FontsActivity> second = Robolectric.buildActivity(FontsActivity.class).setup();
        second.pause();
        controller.resume();
        second.stop().destroy();
        assertSame(activity, MyApplication.from(activity).rewardedAdManager.currentActivity);
    }

    @Test
    public void aHashtagChipInsertsItsTag() throws Exception {
        // The overflow action opens the power menu, whose item 1 leads to the hashtag groups.
        shadowOf(activity).clickMenuItem(R.id.action_more);
        ListView menu = activity.powerMenu.getMenuListView();
        // performItemClick needs a row view, so the adapter builds one for position 1.
        menu.performItemClick(menu.getAdapter().getView(1, null, menu), 1, 1);
        drain();
        // The group list and the tag list are both HashTagsFragment, so each step takes the newest
        // one.
        RecyclerView groups = layout(lastHashTags().recyclerView);
        groups.findViewHolderForAdapterPosition(0).itemView.performClick();
        drain();
        HashTagsFragment tags = lastHashTags();
        layout(tags.recyclerView).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(tags.tagAdapter.tags.get(0).tag, text());
        // The first tag of the first group is "#travel".
        assertEquals("#travel", text());
    }

    @Test
    public void aFontNamedNormalLeavesTypedLettersAlone() {
        // Carries the current glyphs but the name Normal, showing that the name alone lets letters
        // through unstyled.
        FontItem normal = new FontItem();
        normal.name = "Normal";
        normal.content = activity.currentFont.content;
        activity.currentFont = normal;
        type("ab");
        assertEquals("ab", text());
    }

    @Test
    public void theBackKeyFirstClosesAnOpenPage() {
        activity.symbolsIcon.performClick();
        assertEquals(1, activity.keyboardController.pageContainer.getChildCount());
        // The BACK key is consumed and removes the open page instead of leaving the screen.
        assertTrue(activity.inputEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(0, activity.keyboardController.pageContainer.getChildCount());
    }

    private HashTagsFragment lastHashTags() {
        // Keeps the last HashTagsFragment in the manager's list, the one added most recently in
        // this flow.
        HashTagsFragment last = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HashTagsFragment) last = (HashTagsFragment) f;
        }
        return last;
    }
}
