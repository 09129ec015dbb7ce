/*
 * Drives TextDecoratorActionActivity through an ACTION_PROCESS_TEXT intent under Robolectric, on a
 * 360x640 dp screen, and checks what it hands back. The start helper resets the shared view-model
 * factory and launches the activity. It then alternates between the repository executor and the
 * main looper so the style list reaches the dialog, and searches the dialog's view tree for its
 * RecyclerView. One test taps an unlocked style and compares the result extra with TextStyler's
 * output. The other passes empty text and checks that styles still show while the activity sets no
 * result and stays open.
 */
package com.priverex.textstyle.fancyfonts.fancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import com.priverex.textstyle.fancyfonts.fancy.fonts.FontsActivityTest;

import app.db.AppRepository;
import app.db.FontItem;
import app.textstyle.TextStyler;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class TextDecoratorActionActivityTest {

    // Starts the activity as the text-selection menu does, lets the style list arrive and returns
    // the list shown in the dialog.
    private RecyclerView start(String selected, TextDecoratorActionActivity[] out) throws Exception {
        // Without this reset the activity's view model would be built against an Application left
        // over from an earlier test.
        FontsActivityTest.freshViewModelFactory();
        Intent intent = new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain");
        // A null selection leaves the extra out, while an empty string is still put, which is the
        // case the second test exercises.
        if (selected != null) intent.putExtra(Intent.EXTRA_PROCESS_TEXT, selected);
        out[0] = Robolectric.buildActivity(TextDecoratorActionActivity.class, intent).setup().get();
        // Each round submits an empty task to the repository executor and blocks on its future,
        // then idles the main looper so posted results are delivered; a delivered result may queue
        // more work, hence three rounds.
        for (int i = 0; i < 3; i++) {
            AppRepository.getInstance(out[0]).executor.submit(() -> null).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The assertion fails the test right away if the style dialog was not left showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return find(dialog.getWindow().getDecorView());
    }

    /**
     * Depth-first search in child order that returns the first RecyclerView at or below the view,
     * or null when there is none.
     */
    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void returnsTheSelectedTextInTheTappedStyle() throws Exception {
        TextDecoratorActionActivity[] activity = new TextDecoratorActionActivity[1];
        RecyclerView list = start("abc", activity);
        // Starts at 1, so row 0 is never tapped, and skips locked fonts; the test needs at least
        // one unlocked font after row 0.
        int pos = 1;
        while (activity[0].fonts.get(pos).isLocked) pos++;
        FontItem font = activity[0].fonts.get(pos);
        // The click goes to the row's content view, not to the row itself.
        list.findViewHolderForAdapterPosition(pos).itemView.findViewById(com.priverex.textstyle.fancyfonts.R.id.content).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity[0]).getResultCode());
        Intent result = shadowOf(activity[0]).getResultIntent();
        // The expected text passes the font's own type as the style argument, so the result must
        // match that exact variant.
        assertEquals(TextStyler.applyStyle("abc", font, font.type), result.getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT).toString());
        assertTrue(activity[0].isFinishing());
    }

    @Test
    public void emptySelectedTextStillShowsTheStylesAndReturnsNothing() throws Exception {
        TextDecoratorActionActivity[] activity = new TextDecoratorActionActivity[1];
        RecyclerView list = start("", activity);
        // An empty selection leaves sourceText null, yet the list still holds more than one style;
        // since nothing called setResult, the code stays RESULT_CANCELED.
        assertNull(activity[0].sourceText);
        assertTrue(list.getAdapter().getItemCount() > 1);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity[0]).getResultCode());
        assertFalse(activity[0].isFinishing());
    }
}
