/*
 * Runs InstagramBioActivity under Robolectric, picks the first row of the style page, types a
 * caption that contains two hashtags and a line break, and checks the caption, hashtag and bio
 * counters against their limits.
 */
package com.priverex.textstyle.fancyfonts.fancy.instagram;

import static com.priverex.textstyle.fancyfonts.fancy.DecoratorMainActivityTest.settle;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priverex.textstyle.fancyfonts.R;
import com.priverex.textstyle.fancyfonts.fancy.fonts.FontsActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstagramBioActivityTest {

    /**
     * Reads the shown text of the view with this id; the cast fails if the view is not a TextView.
     */
    private static String text(InstagramBioActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void countersFollowTheTypedCaptionAndItsHashtags() throws Exception {
        FontsActivityTest.freshViewModelFactory();
        InstagramBioActivity activity = Robolectric.buildActivity(InstagramBioActivity.class).setup().get();
        settle(activity);
        // Pick the plain style (the first row of the style page), so the typed letters stay as typed.
        activity.findViewById(R.id.imgFontStyle).performClick();
        settle(activity);
        // The style page is measured and laid out by hand at 480 by 800, because a RecyclerView
        // that has not been laid out has no view holders and findViewHolderForAdapterPosition(0)
        // would return null.
        View page = activity.keyboardController.pageContainer.getChildAt(0);
        page.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 480, 800);
        ((RecyclerView) page.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();

        // Each character is appended on its own, so any text watcher on the field sees one change
        // per character instead of a single paste.
        for (char c : "Hi #one #two\nbio".toCharArray()) {
            activity.inputEditText.append(String.valueOf(c));
        }
        // The line break counts as the one-character invisible break: 12 + 1 + 3.
        assertEquals("Caption: 16/2100", text(activity, R.id.textView5));
        // Only #one and #two count, so the total is 2 against the limit of 30.
        assertEquals("#Tags: 2/30", text(activity, R.id.textView6));
        // The bio counter uses the same 16 characters as the caption, against a limit of 150.
        assertEquals("Bio: 16/150", text(activity, R.id.textView7));
    }
}
