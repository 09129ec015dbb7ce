/*
 * Tests MainActivity, the tabbed home screen, under Robolectric. Before each test the process
 * lifecycle is reset and its provider created. The activity is then started and the main looper
 * idled, and the first started intent is kept for the store-check test. Helpers tap a view and
 * idle, read the Snackbar text, and check that the selected tab's fragment is the container's only
 * child. Tests cover tab switching, the double back press, the allowed-apps list, home entries,
 * in-app update through FakeAppUpdateManager, rating, remote config defaults and the purchase
 * refresh dialog.
 */
package com.priverex.textstyle.fancyfonts.fancy.fonts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.priverex.textstyle.fancyfonts.R;
import com.priverex.textstyle.fancyfonts.fancy.DecoratorMainActivity;
import com.priverex.textstyle.fancyfonts.fancy.britenix.BritenixActivity;
import com.priverex.textstyle.fancyfonts.fancy.instagram.InstagramBioActivity;
import com.priverex.textstyle.fancyfonts.fancy.utils.SettingsActivity;
import com.samsung.android.sdk.iap.lib.activity.CheckPackageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import app.home.HomeFragment;
import app.ui.MainUpdateListener;
import config.ConfigStore;
import rating.RatingDialog;
import textstyle.TextToolsPagerFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    // The first activity the start asks for: the store's check screen, as there is no store app here.
    private Intent storeCheck;

    @Before
    public void start() {
        startProcessLifecycle();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Read before any tap, since getNextStartedActivity hands out started intents in order and
        // removes each one it returns.
        storeCheck = shadowOf(activity).getNextStartedActivity();
    }

    // A device creates the manifest's providers before the app starts; Robolectric creates one only
    // when its authority is first resolved. Each test is a new process for the app, but
    // ProcessLifecycleOwner is a static that still counts the last test's activities as started.
    private static void startProcessLifecycle() {
        LifecycleOwner owner = ProcessLifecycleOwner.get();
        // Zeroed counters with pause and stop marked as sent make the owner look like a process
        // with no visible activity, so this test's start moves it to RESUMED.
        ReflectionHelpers.setField(owner, "mStartedCounter", 0);
        ReflectionHelpers.setField(owner, "mResumedCounter", 0);
        ReflectionHelpers.setField(owner, "mPauseSent", true);
        ReflectionHelpers.setField(owner, "mStopSent", true);
        // Resolving the authority makes Robolectric create the provider; the client is closed at
        // once because only that creation is needed.
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.priverex.textstyle.fancyfonts.lifecycle-process").close();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    // The fragment of the selected tab, checked to be the one view in the container.
    private Fragment shownTab() {
        Fragment fragment = activity.fragmentNavigator.getCurrentFrag();
        ViewGroup container = activity.findViewById(R.id.container);
        // Both checks together make sure no other fragment's view is left in the container.
        assertEquals(1, container.getChildCount());
        assertSame(fragment.requireView(), container.getChildAt(0));
        return fragment;
    }

    private String snackbarText() {
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        // Null when no Snackbar is on screen.
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void eachTabShowsItsFragment() {
        Fragment home = shownTab();
        assertTrue(home instanceof HomeFragment);
        tap(R.id.tab_tools);
        assertTrue(shownTab() instanceof TextToolsPagerFragment);
        tap(R.id.tab_settings);
        assertTrue(shownTab() instanceof SettingsActivity.SettingsFragment);
        tap(R.id.tab_home);
        // Going back to home reuses the same fragment instance.
        assertSame(home, shownTab());
    }

    @Test
    public void firstBackGoesHomeAndAsksAgainSecondBackFinishes() {
        tap(R.id.tab_settings);
        // The first back from another tab returns home and shows press_back_again; the second
        // back, with no idle in between, finishes the activity.
        activity.onBackPressed();
        idle();
        assertTrue(shownTab() instanceof HomeFragment);
        assertEquals(activity.getString(R.string.press_back_again), snackbarText());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void allowedAppsListLeavesTheSettingsTabOnBackAndOnATabSwitch() {
        tap(R.id.tab_settings);
        SettingsActivity.SettingsFragment settings = (SettingsActivity.SettingsFragment) shownTab();
        // The allowedApps preference replaces the settings fragment in the container with
        // AppListFragment.
        settings.findPreference("allowedApps").performClick();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SettingsActivity.AppListFragment);
        activity.onBackPressed();
        idle();
        // Back pops the list and brings back the same settings instance.
        assertSame(settings, shownTab());
        settings.findPreference("allowedApps").performClick();
        idle();
        // Switching tabs while the list is open removes it too, so reselecting settings shows the
        // settings fragment, not the list.
        tap(R.id.tab_home);
        assertTrue(shownTab() instanceof HomeFragment);
        tap(R.id.tab_settings);
        assertSame(settings, shownTab());
    }

    @Test
    public void ownedItemsQueryWithoutStoreAppOpensStoreCheck() {
        // The start also brought the process to the foreground, where the app-open ad asked for
        // does not fill.
        assertEquals(Lifecycle.State.RESUMED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        // Any log under this tag that starts with onAdFailedToLoad shows that the app-open ad was
        // requested and failed.
        assertTrue(ShadowLog.getLogsForTag("TagFancyFonts'").stream().anyMatch(log -> log.msg.startsWith("onAdFailedToLoad")));
        assertEquals(CheckPackageActivity.class.getName(), storeCheck.getComponent().getClassName());
        assertEquals(5, storeCheck.getIntExtra("DialogType", 0));
    }

    @Test
    public void homeEntriesOpenFontsEditorDecoratorBioAndBritenix() throws Exception {
        tap(R.id.home_fonts);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FontsActivity.class.getName(), started.getComponent().getClassName());
        // Building the editor from the started intent proves the intent leads to a working screen
        // with its edit field.
        FontsActivity editor = Robolectric.buildActivity(FontsActivity.class, started).setup().get();
        assertNotNull(editor.findViewById(R.id.fontsiEditText));
        tap(R.id.home_decorator);
        assertEquals(DecoratorMainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Reset again so the screens built next get a factory tied to this test's Application.
        FontsActivityTest.freshViewModelFactory();
        tap(R.id.home_bio);
        InstagramBioActivity bio = Robolectric.buildActivity(InstagramBioActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertNotNull(bio.findViewById(R.id.textView5));
        tap(R.id.home_britenix);
        BritenixActivity britenix = Robolectric.buildActivity(BritenixActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertNotNull(britenix.getSupportFragmentManager().findFragmentByTag("britenix").getView());
    }

    @Test
    public void downloadedUpdateShowsRestartWhichInstalls() {
        FakeAppUpdateManager updates = new FakeAppUpdateManager(activity);
        // Marks an update with version code 2 as available.
        updates.setUpdateAvailable(2);
        activity.updateManager = updates;
        // The check onCreate chains to the update info.
        updates.getAppUpdateInfo().addOnSuccessListener(new MainUpdateListener(activity));
        idle();
        // The listener asked for the update flow, which the fake shows as its confirmation dialog.
        assertTrue(updates.isConfirmationDialogVisible());
        updates.userAcceptsUpdate();
        updates.downloadStarts();
        updates.downloadCompletes();
        // Idling delivers the download state to the app, which then shows the Snackbar.
        idle();
        assertEquals("An update has just been downloaded.", snackbarText());
        TextView restart = activity.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("RESTART", restart.getText().toString());
        restart.performClick();
        // RESTART completes the update, which the fake reports as its install splash screen.
        assertTrue(updates.isInstallSplashScreenVisible());
    }

    @Test
    public void fabShowsEmptySnackbar() {
        // No Snackbar exists before the tap.
        assertEquals(null, snackbarText());
        tap(R.id.fab);
        // Its action has no listener, so the snackbar shows no action.
        assertEquals("", snackbarText());
    }

    @Test
    public void remoteConfigDefaultsComeFromXml() {
        ConfigStore config = ConfigStore.getInstance();
        // With no fetch, the values come from the XML defaults: "3" for ad_turns and an empty
        // kKey.
        assertEquals("3", config.getString("ad_turns"));
        assertEquals("", config.getString("kKey"));
    }

    @Test
    public void ratingAtThresholdOpensStoreRatingPage() {
        // The rating dialog opened during start is still the latest dialog.
        RatingDialog dialog = (RatingDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Setting five stars fires the listener, which closes the dialog and opens an ACTION_VIEW
        // link that ends with the package name.
        dialog.ratingBar.setRating(5f);
        assertFalse(dialog.isShowing());
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getDataString().endsWith("/" + activity.getPackageName()));
    }

    @Test
    public void purchaseRefreshShowsSuccessDialog() {
        // Called directly; the idle lets the dialog it posts come up.
        activity.onUiRefresh();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals("Purchase Successful", message.getText().toString());
    }
}
