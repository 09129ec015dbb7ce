/*
 * Drives DecoratorMainActivity under Robolectric through its tabbed pages: fonts, decorations and
 * the nickname maker. Each test builds and sets up a new activity after resetting the view model
 * factory, and calls settle after every action that queues repository work, so the lists hold
 * their rows. Pages are looked up by the tag FragmentPagerAdapter gives them, so a page fetched
 * twice is the same instance. The tests cover typed text in the rows, state kept across page
 * switches and lifecycle passes, the favourite star, locked rows, sharing and the nickname
 * decorations.
 */
package com.priverex.textstyle.fancyfonts.fancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.arch.core.internal.SafeIterableMap;
import androidx.lifecycle.LiveData;

import com.google.android.material.tabs.TabLayout;
import com.priverex.textstyle.fancyfonts.R;
import com.priverex.textstyle.fancyfonts.fancy.fonts.FontsActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import app.db.AppRepository;
import app.decorate.NicknameFragment;

@RunWith(RobolectricTestRunner.class)
// Tall enough for every row of a list.
@Config(qualifiers = "w360dp-h1000dp")
public class DecoratorMainActivityTest {
    private ActivityController<DecoratorMainActivity> controller;
    private DecoratorMainActivity activity;

    // Waits for the repository thread, then runs what it posted and lays the lists out; a posted
    // value may queue more work, hence the rounds.
    public static void settle(Context context) throws Exception {
        // Each of the three rounds waits for the executor and then runs 100 ms of main looper
        // time, so work queued by a value posted in one round is finished in the next.
        for (int i = 0; i < 3; i++) {
            AppRepository.getInstance(context).executor.submit(() -> null).get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Before
    public void start() throws Exception {
        FontsActivityTest.freshViewModelFactory();
        controller = Robolectric.buildActivity(DecoratorMainActivity.class).setup();
        activity = controller.get();
        settle(activity);
    }

    // Opens a page through its tab.
    private Object page(int position) throws Exception {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(position).view.performClick();
        settle(activity);
        // FragmentPagerAdapter tags each page android:switcher:<pager id>:<position>, so the
        // lookup returns null for a page not yet created.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
    }

    private static View row(FancyFontsFragment list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which is
        // why the class asks for a tall screen.
        return list.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.content)).getText().toString();
    }

    @Test
    public void fontsPageShowsEveryTypeZeroRowWithTheTypedText() throws Exception {
        FancyFontsFragment fonts = (FancyFontsFragment) page(0);
        fonts.textInput.setText("abc");
        settle(activity);
        // The plain entry, then the eight type-0 rows of fonts.db.
        assertEquals(9, fonts.adapter.getItemCount());
        assertEquals("abc", text(row(fonts, 0)));
        // Row 1 is the first type-0 font, which writes abc as three mathematical bold surrogate
        // pairs.
        assertEquals("\uD835\uDC1A\uD835\uDC1B\uD835\uDC1C", text(row(fonts, 1)));
    }

    @Test
    public void decorationsPageFillsEveryTypeOneTemplate() throws Exception {
        FancyFontsFragment decorations = (FancyFontsFragment) page(1);
        decorations.textInput.setText("Bob");
        settle(activity);
        // The plain entry is followed by the 5 type-1 templates, and row 1 fills its <TEXT> marker
        // with Bob.
        assertEquals(6, decorations.adapter.getItemCount());
        assertEquals("\u2605\u5f61 Bob \u5f61\u2605", text(row(decorations, 1)));
    }

    @Test
    public void eachPageKeepsItsTypedTextAcrossPageSwitches() throws Exception {
        FancyFontsFragment fonts = (FancyFontsFragment) page(0);
        fonts.textInput.setText("Zed");
        settle(activity);
        FancyFontsFragment decorations = (FancyFontsFragment) page(1);
        decorations.textInput.setText("Bob");
        settle(activity);
        // Opening page 2 moves away from pages 0 and 1 before they are fetched again. assertSame
        // shows they were kept, and their rows still show the text typed earlier.
        page(2);
        assertSame(fonts, page(0));
        assertEquals("Zed", text(row(fonts, 0)));
        assertEquals("\uD835\uDC19\uD835\uDC1E\uD835\uDC1D", text(row(fonts, 1)));
        assertSame(decorations, page(1));
        assertEquals("\u2605\u5f61 Bob \u5f61\u2605", text(row(decorations, 1)));
    }

    private static int observers(LiveData<?> data) throws Exception {
        Field field = LiveData.class.getDeclaredField("mObservers");
        field.setAccessible(true);
        // LiveData's private observer map is read by reflection to count registered observers; the
        // field name comes from the androidx library.
        return ((SafeIterableMap<?, ?>) field.get(data)).size();
    }

    // Leaving the app and coming back, then the page's view made anew without a new attach
    @Test
    public void aPageThatComesBackKeepsItsTextObserversAndActions() throws Exception {
        FancyFontsFragment fonts = (FancyFontsFragment) page(0);
        fonts.textInput.setText("Zed");
        settle(activity);
        // These counts are taken before two stop/restart passes and must be the same after them,
        // so a page that comes back registers no extra observers.
        int fontObservers = observers(fonts.viewModel.repository.fontItems);
        int lockObservers = observers(fonts.viewModel.repository.lockState);
        controller.pause().stop().restart().resume();
        controller.pause().stop().restart().resume();
        settle(activity);
        assertEquals("Zed", text(row(fonts, 0)));
        assertEquals(fontObservers, observers(fonts.viewModel.repository.fontItems));
        assertEquals(lockObservers, observers(fonts.viewModel.repository.lockState));
        activity.getSupportFragmentManager().beginTransaction().detach(fonts).commitNow();
        // Detach and attach rebuild the page's view without a new attach to the activity, and the
        // favourite button on the new rows must still act.
        activity.getSupportFragmentManager().beginTransaction().attach(fonts).commitNow();
        settle(activity);
        row(fonts, 2).findViewById(R.id.favoriteButton).performClick();
        // The click must make the clicked row's id the adapter's selectedId.
        assertEquals(fonts.adapter.items.get(2).id, fonts.adapter.selectedId);
    }

    @Test
    public void favouriteStarIsKeptForTheNextVisit() throws Exception {
        row((FancyFontsFragment) page(0), 2).findViewById(R.id.favoriteButton).performClick();
        settle(activity);
        // A second activity must read the stored favourite, so the star on row 2 shows as selected
        // and the one on row 1 does not.
        activity = Robolectric.buildActivity(DecoratorMainActivity.class).setup().get();
        settle(activity);
        FancyFontsFragment fonts = (FancyFontsFragment) page(0);
        ImageView star = row(fonts, 2).findViewById(R.id.favoriteButton);
        ImageView formerStar = row(fonts, 1).findViewById(R.id.favoriteButton);
        // getCreatedFromResId tells which drawable resource each ImageView holds.
        assertEquals(R.drawable.heart_selected, shadowOf(star.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.heart, shadowOf(formerStar.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void lockedRowShowsTheLockAndOffersTheUnlockDialog() throws Exception {
        // Row 5 is a locked entry, so the lock is shown and the favourite button is hidden but
        // still takes its space.
        View locked = row((FancyFontsFragment) page(0), 5);
        assertEquals(View.VISIBLE, locked.findViewById(R.id.lockedButton).getVisibility());
        assertEquals(View.INVISIBLE, locked.findViewById(R.id.favoriteButton).getVisibility());
        locked.findViewById(R.id.lockedButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The ad stand-in never fills, so only "go pro" is offered.
        assertEquals(View.GONE, dialog.findViewById(R.id.relative_layout_watch_ads).getVisibility());
    }

    @Test
    public void tappedStyleIsSharedThroughTheMessageDialog() throws Exception {
        FancyFontsFragment fonts = (FancyFontsFragment) page(0);
        fonts.textInput.setText("abc");
        settle(activity);
        // Tapping a row opens an AlertDialog, and its positive button starts a chooser whose inner
        // send intent carries the styled text.
        row(fonts, 1).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(activity);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("\uD835\uDC1A\uD835\uDC1B\uD835\uDC1C", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void nicknameWrapsTheTextInTheChosenDecorations() throws Exception {
        NicknameFragment nickname = (NicknameFragment) page(2);
        EditText input = nickname.getView().findViewById(R.id.textToConvert);
        TextView preview = nickname.getView().findViewById(R.id.textView3);
        input.setText("Bob");
        // Typing updates the preview at once, without settle, using the decorations first shown.
        assertEquals("\u2605\u5f61 Bob \u5f61\u2605", preview.getText().toString());
        // The open list leaves out the shown entry, so its row 1 is style 2.
        nickname.styleSpinner.getListView().performItemClick(null, 1, 1);
        // Row 1 of each open list is style 2, so both sides change and the preview shows the new
        // prefix and suffix.
        nickname.fontSpinner.getListView().performItemClick(null, 1, 1);
        assertEquals("\u2591\u2592\u2593\u2588 Bob \u2588\u2593\u2592\u2591", preview.getText().toString());
        // Clearing the input makes the preview fall back to the sample text between the same
        // decorations.
        nickname.getView().findViewById(R.id.editClear).performClick();
        assertEquals("\u2591\u2592\u2593\u2588 " + activity.getString(R.string.sample_text_fancy) + " \u2588\u2593\u2592\u2591",
                preview.getText().toString());
    }
}
