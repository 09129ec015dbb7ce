/*
 * Drives SettingsActivity and its preference fragment under Robolectric, covering row titles,
 * theme and language changes that recreate the activity, exclusive switches, the allowed-apps list
 * and the pro purchase path. Each test starts with freshViewModelFactory. tearDown resets the
 * static owned-item flag and the default locale so neither leaks into later tests. The helpers
 * open the activity, look up the fragment held in R.id.settings, click a preference row by its
 * key, advance the main looper, and query the app database directly to see what a click stored.
 */
package com.priverex.textstyle.fancyfonts.fancy.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Looper;

import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreference;
import androidx.recyclerview.widget.RecyclerView;

import com.priverex.textstyle.fancyfonts.R;
import com.priverex.textstyle.fancyfonts.fancy.datastore.AppDatabase;
import com.priverex.textstyle.fancyfonts.fancy.fonts.FontsActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import ads.AdAppInstance;
import app.fancy.helpers.AppEntry;
import app.fancy.helpers.LocaleUtils;
import app.fancy.helpers.PrefsUtils;

/**
 * The w400dp-h2400dp qualifier gives a very tall screen, so the preference list lays out many rows
 * at once; opensWithItsEntries counts on more than ten of them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class SettingsActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    /**
     * This is the default locale at construction, so tearDown can restore it whatever the locale
     * code changed during the test.
     */
    private final Locale locale = Locale.getDefault();
    /**
     * Set by open(). It keeps pointing at the current activity after a recreate, which is how the
     * theme tests see the new instance.
     */
    private ActivityController<SettingsActivity> controller;

    @Before
    public void setUp() throws Exception {
        FontsActivityTest.freshViewModelFactory();
    }

    @After
    public void tearDown() {
        // The flag is static, so leaving it true would make the unpaid purchase test see an owned
        // item.
        AdAppInstance.setItemOwned(false);
        Locale.setDefault(locale);
    }

    private SettingsActivity.SettingsFragment open() {
        controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        return fragment();
    }

    /**
     * The fragment is looked up each time rather than cached, because a recreate puts a new
     * fragment into R.id.settings.
     */
    private SettingsActivity.SettingsFragment fragment() {
        return (SettingsActivity.SettingsFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.settings);
    }

    private static void idle() {
        // The main looper is paused under Robolectric, so this runs posted work, including delayed
        // messages due within the next 50 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    // Other threads (the repository's executor, filters, AsyncTask) post back to the main thread.
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times, sleeping 10 ms and idling between checks, which is roughly five
        // seconds plus idle time. The final assert turns a timeout into a test failure.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void clickRow(SettingsActivity.SettingsFragment fragment, String key) {
        RecyclerView list = fragment.getListView();
        // The preference adapter maps the key to its row. Scrolling there and idling binds that
        // row, because findViewHolderForAdapterPosition returns null for a row that is not bound.
        int position = ((PreferenceGroup.PreferencePositionCallback) list.getAdapter()).getPreferenceAdapterPosition(key);
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private int count(String sql, Object... args) {
        try (Cursor c = AppDatabase.getInstance(context).getOpenHelper().getReadableDatabase().query(sql, args)) {
            // Returns the first column of the first row, or -1 when the query yields no rows, so a
            // missing AppsLockTable entry reads as -1, not 0.
            return c.moveToFirst() ? c.getInt(0) : -1;
        }
    }

    @Test
    public void opensWithItsEntries() {
        // The bubble is stored as on before the screen opens, so the later check shows the
        // fragment overriding the stored value.
        prefs.edit().putBoolean("enableBubble", true).commit();
        SettingsActivity.SettingsFragment fragment = open();
        assertEquals("Accessibility Service (Disabled)", fragment.findPreference("accessibilityService").getTitle().toString());
        assertEquals("Draw over other apps (Disabled)", fragment.findPreference("drawService").getTitle().toString());
        // the bubble can't be on while its service is off
        assertFalse(((SwitchPreference) fragment.findPreference("enableBubble")).isChecked());
        assertEquals("Light", fragment.findPreference(context.getString(R.string.pref_theme)).getSummary().toString());
        assertTrue(fragment.findPreference("proVersion").isVisible());
        assertTrue(fragment.getListView().getChildCount() > 10);
    }

    @Test
    public void pickingAThemeStoresItAndRecreatesInIt() {
        open();
        SettingsActivity before = controller.get();
        // Clicking the sepia swatch both stores the choice and recreates the activity;
        // assertNotSame confirms that the controller now holds a new instance.
        before.findViewById(R.id.theme_sepia).performClick();
        idle();
        assertEquals("sepia", prefs.getString(context.getString(R.string.pref_theme), null));
        SettingsActivity after = controller.get();
        assertNotSame(before, after);
        // resolveAttribute gives the color resource that the new theme maps colorPrimary to.
        assertEquals(R.color.sepia_primary, PrefsRegistry.resolveAttribute(after, R.attr.colorPrimary));
        assertEquals("Sepia", fragment().findPreference(context.getString(R.string.pref_theme)).getSummary().toString());
    }

    @Test
    public void aThemePickedWhilePausedAppliesOnResume() {
        open();
        SettingsActivity before = controller.get();
        controller.pause();
        // The theme changes through prefs while the activity is paused, so it is only flagged as
        // recreatePending and the same instance stays until resume.
        prefs.edit().putString(context.getString(R.string.pref_theme), "green").commit();
        idle();
        assertTrue(before.recreatePending);
        assertSame(before, controller.get());
        controller.resume();
        idle();
        assertEquals(R.color.green_primary, PrefsRegistry.resolveAttribute(controller.get(), R.attr.colorPrimary));
    }

    @Test
    public void pickingALanguageRecreatesInThatLocale() {
        clickRow(open(), "Language");
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // entries: System, English, Español, ...
        dialog.getListView().performItemClick(null, 2, 2);
        idle();
        assertEquals("es", prefs.getString("Language", null));
        SettingsActivity after = controller.get();
        assertEquals("es", after.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The title resolves from Spanish resources, which shows the new activity's configuration
        // changed, not only the stored preference.
        assertEquals("Ajustes", after.getString(R.string.title_activity_settings));
    }

    // "sys" takes the system's language; a traditional Chinese code keeps its script.
    @Test
    public void theLocaleFollowsTheSystemAndTraditionalChinese() {
        Configuration spanish = new Configuration(context.getResources().getConfiguration());
        spanish.setLocale(new Locale("es"));
        // A Spanish base context is used so that a system-language result shows that sys replaces
        // the base locale instead of keeping it.
        Context base = context.createConfigurationContext(spanish);
        String system = Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage();
        assertEquals(system, LocaleUtils.setAppLocale(base, "sys").getResources().getConfiguration().getLocales().get(0).getLanguage());
        // zh-rTW is given in resource-qualifier form, and the resulting locale keeps the Hant
        // script.
        assertEquals("Hant", LocaleUtils.setAppLocale(base, "zh-rTW").getResources().getConfiguration().getLocales().get(0).getScript());
    }

    @Test
    public void turningOneExclusiveSwitchOnTurnsTheOtherOff() {
        SettingsActivity.SettingsFragment fragment = open();
        // switch_preference_2 starts checked, so turning switch 1 on has to clear it both on
        // screen and in prefs.
        assertTrue(((SwitchPreference) fragment.findPreference("switch_preference_2")).isChecked());
        clickRow(fragment, "switch_preference_1");
        assertTrue(prefs.getBoolean("switch_preference_1", false));
        assertFalse(((SwitchPreference) fragment.findPreference("switch_preference_2")).isChecked());
        // Using true as the default makes this fail if the key was removed instead of being
        // written as false.
        assertFalse(prefs.getBoolean("switch_preference_2", true));
    }

    /**
     * Registers a package with a fixed label in Robolectric's package manager, so the allowed-apps
     * list has known entries.
     */
    private static void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void allowedAppsListsSearchesAndStoresAToggle() throws InterruptedException {
        install("org.example.calculator", "Calculator");
        install("org.example.notes", "Notes");
        clickRow(open(), "allowedApps");
        SettingsActivity.AppListFragment list = (SettingsActivity.AppListFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.settings);
        // The list fills asynchronously, so both its rows and its search view are awaited before
        // use.
        await(() -> list.adapter.getItemCount() >= 2);
        await(() -> list.searchView != null);
        // With submit set to false the query only filters; calc matches Calculator alone, which
        // leaves one row.
        list.searchView.setQuery("calc", false);
        await(() -> list.adapter.getItemCount() == 1);
        AppEntry entry = list.adapter.visibleApps.get(0);
        assertEquals("Calculator", entry.label);
        idle();
        SettingsActivity.AppViewHolder row = (SettingsActivity.AppViewHolder) list.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("Calculator", row.labelView.getText().toString());
        row.checkBox.performClick();
        // The checkbox click stores isLocked = 1 for the package off the main thread, so the
        // database is polled.
        await(() -> count("SELECT isLocked FROM AppsLockTable WHERE packageName = ?", "org.example.calculator") == 1);
        // Back returns to the settings
        controller.get().getSupportFragmentManager().popBackStackImmediate();
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.settings) instanceof SettingsActivity.SettingsFragment);
    }

    @Test
    public void goProIsRefusedWhileTheStoreAnswersUnpaid() throws InterruptedException {
        int locked = count("SELECT COUNT(*) FROM TextDecoratorTable WHERE isLocked = 1");
        // At least one font must start locked, otherwise an unchanged count later would prove
        // nothing.
        assertTrue(locked > 0);
        clickRow(open(), "proVersion");
        // The sleep and idle give any posted purchase result time to arrive before checking that
        // nothing changed.
        Thread.sleep(100);
        idle();
        assertFalse(PrefsUtils.getPrefBoolean(context, "proVersion", false));
        assertEquals(locked, count("SELECT COUNT(*) FROM TextDecoratorTable WHERE isLocked = 1"));
    }

    @Test
    public void goProWithTheItemOwnedUnlocksEveryFont() throws InterruptedException {
        // With the item owned, the purchase listener gets null, which means paid, so every locked
        // font should unlock and proVersion be stored.
        AdAppInstance.setItemOwned(true);
        clickRow(open(), "proVersion");
        await(() -> count("SELECT COUNT(*) FROM TextDecoratorTable WHERE isLocked = 1") == 0);
        assertTrue(PrefsUtils.getPrefBoolean(context, "proVersion", false));
        // the next visit no longer offers it
        controller.recreate();
        assertFalse(fragment().findPreference("proVersion").isVisible());
    }
}
