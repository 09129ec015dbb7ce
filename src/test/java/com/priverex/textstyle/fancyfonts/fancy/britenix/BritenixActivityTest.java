/*
 * Checks BritenixActivity's two-level category browser against rows written straight into the
 * database before the activity starts. The before step resets the view-model factory and inserts
 * two top categories, one locked. It also adds two sub-categories under the first category, one
 * locked, and three entries. It then starts the activity and settles it with
 * DecoratorMainActivityTest's helper. Tests follow taps from category to sub-category to entries,
 * checking titles, lock icons, grey text, the share chooser and the reward dialog that unlocks a
 * locked sub-category.
 */
package com.priverex.textstyle.fancyfonts.fancy.britenix;

import static com.priverex.textstyle.fancyfonts.fancy.DecoratorMainActivityTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.priverex.textstyle.fancyfonts.R;
import com.priverex.textstyle.fancyfonts.fancy.fonts.FontsActivityTest;
import com.priverex.textstyle.fancyfonts.fancy.utils.RewardDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.db.AppRepository;
import app.db.Britenix;
import app.db.BritenixCat;
import fancy.britenix.ui.TagAdapter;

@RunWith(RobolectricTestRunner.class)
public class BritenixActivityTest {
    private BritenixActivity activity;

    /**
     * In the rows below, isLocked 1 marks a locked category and parentId 0 places one at the top
     * level, while parentId 1 puts it under Quotes.
     */
    private static BritenixCat category(String name, int catId, int parentId, int isLocked) {
        BritenixCat cat = new BritenixCat();
        cat.catName = name;
        cat.catId = catId;
        cat.parentId = parentId;
        cat.isLocked = isLocked;
        return cat;
    }

    // An entry as the import stores it; its content is ciphertext, which no code here decodes.
    private static Britenix entry(int catId) {
        Britenix entry = new Britenix();
        entry.catId = catId;
        // Every entry belongs under Quotes; catId picks the sub-category, giving one entry under
        // Short (11) and two under Long (12).
        entry.parentId = 1;
        entry.content = "c2VjcmV0";
        return entry;
    }

    @Before
    public void insertRowsAndStart() throws Exception {
        FontsActivityTest.freshViewModelFactory();
        AppRepository repository = AppRepository.getInstance(RuntimeEnvironment.getApplication());
        // The inserts run on the repository executor and get() blocks until they finish, so the
        // activity's first query already sees them.
        repository.executor.submit(() -> {
            repository.database.britenixCatDao().insertAll(Arrays.asList(category("Quotes", 1, 0, 0),
                    category("Love", 2, 0, 1), category("Short", 11, 1, 0), category("Long", 12, 1, 1)));
            return repository.database.britenixDao().insertAll(Arrays.asList(entry(11), entry(12), entry(12)));
        }).get();
        activity = Robolectric.buildActivity(BritenixActivity.class).setup().get();
        settle(activity);
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recyclerView);
    }

    private TextView title(int position) {
        return list().findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.titleCat);
    }

    private void open(int position) throws Exception {
        list().findViewHolderForAdapterPosition(position).itemView.performClick();
        settle(activity);
    }

    @Test
    public void categoryLeadsToItsSubCategoriesAndTheirEntries() throws Exception {
        // Two top-level rows, and the expected order puts Love before Quotes even though Quotes
        // was inserted first.
        assertEquals(2, list().getAdapter().getItemCount());
        assertEquals("Love", title(0).getText().toString());
        View lockOfLove = list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.unlock);
        View lockOfQuotes = list().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.unlock);
        // The lock icon shows only on the category whose isLocked is 1.
        assertEquals(View.VISIBLE, lockOfLove.getVisibility());
        assertEquals(View.GONE, lockOfQuotes.getVisibility());
        // Opening Quotes at position 1 lists its two sub-categories, Long before Short.
        open(1);
        assertEquals("Long", title(0).getText().toString());
        assertEquals("Short", title(1).getText().toString());
        // Short, now at position 1, holds the single entry with catId 11.
        open(1);
        assertEquals(1, list().getAdapter().getItemCount());
        // The stand-in refuses to decrypt, so an unlocked entry is shared as empty text.
        open(0);
        // The share goes through a chooser, so the text sits in the EXTRA_TEXT of the wrapped
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void lockedSubCategoryGreysItsEntriesAndATapOpensTheUnlockDialog() throws Exception {
        // Quotes, then Long, the locked sub-category, whose two entries are drawn in grey_500.
        open(1);
        open(0);
        assertEquals(2, list().getAdapter().getItemCount());
        assertEquals(ContextCompat.getColor(activity, R.color.grey_500), title(0).getCurrentTextColor());
        // Tapping a greyed entry opens the reward dialog instead of sharing, so no activity is
        // started.
        open(0);
        RewardDialog dialog = (RewardDialog) activity.getSupportFragmentManager().findFragmentByTag("rewardDialog");
        assertTrue(dialog.getDialog().isShowing());
        // The dialog carries the locked sub-category's catId, 12, as the string argument id.
        assertEquals("12", dialog.getArguments().getString("id"));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // The ad stand-in never fills, so the test hands out the reward itself.
        dialog.rewardListener.onUserEarnedReward(null);
        settle(activity);
        // Once the reward arrives and the activity settles, the adapter drops its greyed flag and
        // titles leave grey_500.
        assertFalse(((TagAdapter) list().getAdapter()).greyed);
        assertNotEquals(ContextCompat.getColor(activity, R.color.grey_500), title(0).getCurrentTextColor());
    }
}
