/*
 * Exercises AppRepository and its Room database under Robolectric, using the single instance from
 * getInstance and the fonts.db data it opens. Database work goes through the repository's
 * executor, because Room refuses the main thread. A test queues a task and then calls drain, which
 * waits for the executor and idles the main looper so that values set with postValue can be read.
 * The checks cover the bundled row counts, font lists, favourites, history, the britenix tables,
 * locks, the apps table, hashtag groups and the upgrade of a version 5 file.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.priverex.textstyle.fancyfonts.fancy.datastore.AppDatabase;

import app.fancy.helpers.PrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class AppRepositoryTest {
    private Context context;
    private AppRepository repo;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * Created lazily, so a test can prepare the database file before the first getInstance opens
     * it, as versionFiveFileMigratesToSeven does.
     */
    private AppRepository repo() {
        if (repo == null) {
            repo = AppRepository.getInstance(context);
        }
        return repo;
    }

    // Runs on the repository thread (Room refuses the main thread) and waits for it.
    private <T> T onExecutor(Callable<T> work) throws Exception {
        // get() blocks until the work is done and rethrows any failure wrapped in an
        // ExecutionException.
        return repo().executor.submit(work).get();
    }

    // Waits for queued tasks, then delivers their postValue calls.
    private void drain() throws Exception {
        onExecutor(() -> null);
        // postValue hands the value to the main looper, so getValue sees it only after this idle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int count(String sql) throws Exception {
        return onExecutor(() -> {
            // The cursor is closed by try-with-resources; the query must return one row with the
            // number in column 0.
            try (Cursor c = repo().database.query(sql, null)) {
                c.moveToFirst();
                return c.getInt(0);
            }
        });
    }

    @Test
    public void firstStartCopiesTheBundledDatabaseAndOpensIt() throws Exception {
        // The bundled fonts.db holds 13 decorator rows, 4 hashtag categories and 13 hashtags, and
        // no history. Reading through repo() also leaves the file on disk.
        assertEquals(13, count("SELECT count(*) FROM TextDecoratorTable"));
        assertTrue(context.getDatabasePath("fonts.db").exists());
        assertEquals(4, count("SELECT count(*) FROM HashTagsCategoryTable"));
        assertEquals(13, count("SELECT count(*) FROM HashTagsTable"));
        assertEquals(0, count("SELECT count(*) FROM HistoryTable"));
    }

    @Test
    public void fontListHoldsTheRequestedTypesInIdOrder() throws Exception {
        // Asking for type 1 must fill fontItems with the 5 type-1 rows, each a template with a
        // <TEXT> marker and in rising id order.
        repo().executor.execute(new IdsUpdateTask(repo(), new int[]{1}));
        drain();
        List<FontItem> items = repo().fontItems.getValue();
        assertEquals(5, items.size());
        for (int i = 0; i < items.size(); i++) {
            assertEquals(1, items.get(i).type);
            assertTrue(items.get(i).content.contains("<TEXT>"));
            assertTrue(i == 0 || items.get(i - 1).id < items.get(i).id);
        }
    }

    @Test
    public void settingAFavouriteMakesItTheOnlyOne() throws Exception {
        FontItem item = new FontItem();
        item.id = 4;
        // addFavorite queues its own work, so the test drains before reading currentFont. The
        // RefreshTask reload then shows item 4 as the single row with isFav 1.
        repo().addFavorite(item);
        drain();
        assertEquals(4, repo().currentFont.getValue().get(0).id);
        repo().executor.execute(new RefreshTask(repo()));
        drain();
        List<FontItem> favourites = repo().currentFont.getValue();
        assertEquals(1, favourites.size());
        assertEquals(4, favourites.get(0).id);
        assertEquals(1, favourites.get(0).isFav);
    }

    @Test
    public void historyIsSavedAndListedPerType() throws Exception {
        HistoryItem2 font = new HistoryItem2();
        font.content = "fonts text";
        font.type = 0;
        HistoryItem2 bio = new HistoryItem2();
        bio.content = "bio text";
        bio.type = 1;
        // Two entries of different types are saved: historyChanged holds 1 after both, and loading
        // type 1 lists only the bio entry.
        repo().addHistory(font);
        repo().addHistory(bio);
        drain();
        assertEquals(Integer.valueOf(1), repo().historyChanged.getValue());
        repo().executor.execute(new LoadHistoryTask(repo(), 1));
        drain();
        List<HistoryItem2> history = repo().history.getValue();
        assertEquals(1, history.size());
        assertEquals("bio text", history.get(0).content);
    }

    /**
     * Each test category starts locked so that clearLocks has something to clear. Rows with
     * parentId 0 are the ones CategoryLoadTask lists as top level in these tests.
     */
    private static BritenixCat category(String name, int catId, int parentId) {
        BritenixCat cat = new BritenixCat();
        cat.isLocked = 1;
        cat.catName = name;
        cat.catId = catId;
        cat.parentId = parentId;
        return cat;
    }

    @Test
    public void unlockAllClearsEveryLock() throws Exception {
        assertEquals(5, count("SELECT count(*) FROM TextDecoratorTable WHERE isLocked = 1"));
        // Afterward, the 5 bundled locked decorator rows and both inserted categories must all
        // read as unlocked.
        onExecutor(() -> {
            AppDatabase database = AppDatabase.getInstance(context);
            database.britenixCatDao().insertAll(Arrays.asList(category("Top", 1, 0), category("Sub", 2, 1)));
            database.textDecoratorDao().unlockAll();
            database.britenixCatDao().clearLocks();
            return null;
        });
        assertEquals(0, count("SELECT count(*) FROM TextDecoratorTable WHERE isLocked = 1"));
        assertEquals(0, count("SELECT count(*) FROM BritenixCatTable WHERE isLocked = 1"));
    }

    @Test
    public void britenixCategoriesSubCategoriesAndEntriesLoad() throws Exception {
        Britenix entry = new Britenix();
        entry.parentId = 1;
        entry.catId = 2;
        entry.content = "c2VhbGVk";
        onExecutor(() -> {
            // CategoryLoadTask returns only the two parentId 0 rows, with Alpha before Zeta even
            // though Alpha was inserted after it. LoadSubCatTask(1) finds Sub with catId 2, and
            // LoadBritenixTask(2) returns the stored entry with its content unchanged.
            repo().database.britenixCatDao().insertAll(Arrays.asList(category("Zeta", 3, 0), category("Alpha", 1, 0), category("Sub", 2, 1)));
            return repo().database.britenixDao().insertAll(Arrays.asList(entry));
        });
        repo().executor.execute(new CategoryLoadTask(repo()));
        repo().executor.execute(new LoadSubCatTask(repo(), 1));
        repo().executor.execute(new LoadBritenixTask(repo(), 2));
        drain();
        assertEquals("Alpha", repo().britenixCategories.getValue().get(0).getCatName());
        assertEquals(2, repo().britenixCategories.getValue().size());
        assertEquals(2, repo().britenixSubCategories.getValue().get(0).getCatId());
        assertEquals("c2VhbGVk", repo().britenixItems.getValue().get(0).content);
    }

    @Test
    public void britenixImportWithoutItsContentStoresAndPostsNothing() throws Exception {
        // Given only a name and a token with no content behind them, the import must post no
        // count, leave the britenix preference false and store no categories.
        repo().executor.execute(new BritenixLoadTask(repo(), "name", "token", context));
        drain();
        assertNull(repo().britenixCount.getValue());
        assertFalse(PrefsUtils.getPrefBoolean(context, "britenix", false));
        assertEquals(0, count("SELECT count(*) FROM BritenixCatTable"));
    }

    @Test
    public void unlockFontClearsOneLockAndTellsTheLists() throws Exception {
        // Row 6 is one of the 5 locked rows. After unlockFont, lockState carries 6 and 4 locked
        // rows remain.
        repo().unlockFont(6);
        drain();
        assertEquals(Integer.valueOf(6), repo().lockState.getValue());
        assertEquals(0, count("SELECT isLocked FROM TextDecoratorTable WHERE _id = 6"));
        assertEquals(4, count("SELECT count(*) FROM TextDecoratorTable WHERE isLocked = 1"));
    }

    @Test
    public void switchingAnAppOnUpdatesItsRowOrInsertsOne() throws Exception {
        // The first task stores the package. The DAO update then changes that row, so the second
        // task meets an existing row and must update it instead of adding a second one.
        repo().executor.execute(new TagUpdateTask(repo(), "com.example.chat"));
        drain();
        onExecutor(() -> repo().database.settingsDao().update(0, "com.example.chat"));
        repo().executor.execute(new TagUpdateTask(repo(), "com.example.chat"));
        drain();
        assertEquals(1, count("SELECT count(*) FROM AppsLockTable"));
        List<String> apps = onExecutor(() -> repo().database.settingsDao().getAll());
        assertEquals(1, apps.size());
        assertEquals("com.example.chat", apps.get(0));
    }

    @Test
    public void hashtagGroupsComeWithTheirTags() throws Exception {
        // Type 2 yields two groups. The tags of the first group each carry that group's id as
        // parentId and come back in stored order.
        repo().executor.execute(new LoadGroupsTask(repo(), 2));
        drain();
        List<TagCategory> groups = repo().tagGroups.getValue();
        assertEquals(2, groups.size());
        List<String> tags = new ArrayList<>();
        for (TagItem item : groups.get(0).tags) {
            assertEquals(groups.get(0).info.id, item.parentId);
            tags.add(item.tag);
        }
        assertEquals(Arrays.asList("#travel", "#wanderlust", "#beach", "#mountains"), tags);
    }

    @Test
    public void versionFiveFileMigratesToSeven() throws Exception {
        // An old install: the bundled file as it was before version 6 (no britenix tables).
        File file = context.getDatabasePath("fonts.db");
        // The asset is copied here before repo() first runs, so the repository opens this
        // old-style file.
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open("fonts.db"); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        SQLiteDatabase old = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // With room_master_table dropped and user_version set to 5, Room treats the file as a
        // version 5 database and runs its migrations.
        old.execSQL("DROP TABLE BritenixTable");
        old.execSQL("DROP TABLE BritenixCatTable");
        old.execSQL("DROP TABLE room_master_table");
        old.setVersion(5);
        old.close();

        // The migrations add 8 decorator rows, 4 of them type 1, and an empty BritenixCatTable,
        // and user_version ends at 7.
        assertEquals(13 + 8, count("SELECT count(*) FROM TextDecoratorTable"));
        assertEquals(5 + 4, count("SELECT count(*) FROM TextDecoratorTable WHERE type = 1"));
        assertEquals(0, count("SELECT count(*) FROM BritenixCatTable"));
        assertEquals(7, count("PRAGMA user_version"));
    }
}
