/*
 * Main screen: a bottom bar switches between three root screens whose fragments and per-tab tag
 * stacks are kept by a FragmentNavigator, restored from saved state when possible and otherwise
 * rebuilt. onCreate also starts an in-app update check, applies remote config settings, offers the
 * rating prompt and queues an owned-items query with the store. State set up in onCreate is reused
 * later: onResume and onStateUpdate rely on updateManager, onBackPressed on bottomBar and
 * exitSnackbar, and sendTextToFragment on fragmentNavigator. onCreate must therefore run before
 * any of these.
 */
package com.priverex.textstyle.fancyfonts.fancy.fonts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.InstallStatus;
import com.iammert.library.readablebottombar.ReadableBottomBar;
import com.priverex.textstyle.fancyfonts.R;
import com.priverex.textstyle.fancyfonts.fancy.MyApplication;
import com.priverex.textstyle.fancyfonts.fancy.utils.SettingsActivity;
import com.samsung.android.sdk.iap.lib.activity.CheckPackageActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Stack;

import org.json.JSONArray;

import com.google.android.gms.tasks.Tasks;

import app.picker.FontPickerListener;
import app.callbacks.ProFeatureDialog;
import app.callbacks.HostCallbacks;

import kotlin.collections.IntIterator;
import kotlin.collections.CollectionsKt;

import app.config.ApplySettingsTask;
import app.config.ConfigSettings;
import config.ConfigStore;

import app.db.FontItem;

import app.home.HomeFragment;

import com.google.android.play.core.install.InstallStateUpdatedListener;

import app.navigation.FragmentNavigator;

import app.purchase.PurchaseHelper;
import app.purchase.StoreChecks;
import app.purchase.operation.OwnedListOperation;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import rating.RatingDialog;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Task;

import emo.ChildFragment;

import app.ui.BaseActivity;
import app.ui.BottomBarListener;
import app.ui.MainActivityClickListener;
import app.ui.MainSuccessListener;
import app.ui.MainUpdateListener;
import app.ui.PurchaseSuccessTask;
import app.ui.RateAppCallback;
import app.ui.RemoteDefaultsListener;
import app.ui.SnackbarClickListener;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import textstyle.TextToolsPagerFragment;

public class MainActivity extends BaseActivity
        implements InstallStateUpdatedListener,
                   FontPickerListener,
                   ProFeatureDialog,
                   HostCallbacks {
    /**
     * Index of the first tab; the code below passes the literal 0 where it selects that tab.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * When true at onCreate, no update manager is created and no update check starts.
     */
    public boolean updateFlowStarted;
    /**
     * Created in onCreate and asked again for update info on every onResume.
     */
    public AppUpdateManager updateManager;
    /**
     * Assigned in onCreate from the layout's root view.
     */
    public ViewGroup rootContainer;
    /**
     * Holds the root fragments, one stack of fragment tags per tab, a weak tag-to-fragment cache
     * and the current fragment.
     */
    public FragmentNavigator fragmentNavigator;
    /**
     * Built in onCreate over the bottom bar; whether it is shown or queued decides if back leaves
     * the activity.
     */
    public Snackbar exitSnackbar;
    /**
     * Its item listener switches tabs; back presses also reset it to the first item.
     */
    public ReadableBottomBar bottomBar;

    /**
     * Called once the downloaded state arrives; the RESTART action goes to
     * MainActivityClickListener, which is given this activity.
     */
    public final void showUpdateSnackbar() {
        Snackbar snackbar = Snackbar.make(findViewById(R.id.button5), "An update has just been downloaded.", -2);
        snackbar.setAction("RESTART", new MainActivityClickListener(this));
        int color = getResources().getColor(R.color.text_color);
        snackbar.setActionTextColor(color);
        snackbar.show();
    }

    @Override
    public final void sendTextToFragment(String text) {
        // Text is forwarded only while the text tools pager is the current fragment; any other
        // screen drops it.
        Fragment current = fragmentNavigator.getCurrentFrag();
        if (current instanceof TextToolsPagerFragment) {
            FragmentPagerItemAdapter fragmentRefs = ((TextToolsPagerFragment) current).pagerAdapter;
            Fragment child = null;
            // Page 4 of the pager is the only one checked; if that page is absent or is not a
            // ChildFragment, nothing receives the text.
            child = fragmentRefs.getPage(4);
            if (child instanceof ChildFragment) {
                ((ChildFragment) child).onTextReceived(text);
            }
        }
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        // 11: the update has been downloaded
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            // Unregistering before the snackbar is built means later state updates no longer reach
            // this method, so one registration yields at most one prompt.
            updateManager.unregisterListener(this);
            showUpdateSnackbar();
        }
    }

    @Override
    public final void onBackPressed() {
        // A screen pushed on the fragment back stack (the settings' app list) is left first.
        if (getSupportFragmentManager().popBackStackImmediate()) {
            return;
        }
        // Two-press exit: the first press jumps to the first tab and shows the hint, and a second
        // press while the hint is visible or queued exits through the default back handling.
        BaseTransientBottomBar bar = exitSnackbar;
        boolean exitSnackbarShown;
        exitSnackbarShown = bar.isShownOrQueued();
        if (exitSnackbarShown) {
            super.onBackPressed();
        } else {
            bottomBar.selectItem(0);
            exitSnackbar.show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        rootContainer = (ViewGroup) findViewById(R.id.activity_main);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ((FloatingActionButton) findViewById(R.id.fab)).setOnClickListener(SnackbarClickListener.INSTANCE);
        // The update manager is created only while updateFlowStarted is false.
        if (!updateFlowStarted) {
            // The lookup is asynchronous; MainUpdateListener receives the result on the main
            // thread and decides what to do next.
            Task updateInfoTask = (updateManager = AppUpdateManagerFactory.create(this)).getAppUpdateInfo();
            MainUpdateListener updateListener = new MainUpdateListener(this);
            updateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, updateListener);
        }
        ConfigStore configStore = ConfigStore.getInstance();
        ConfigSettings.Builder settingsBuilder = new ConfigSettings.Builder();
        // 21600 seconds is 21600 / 3600 = 6 hours between remote config fetches.
        settingsBuilder.minimumFetchIntervalSeconds = 21600L;
        ConfigSettings settings = new ConfigSettings(settingsBuilder);
        // The settings are applied on the config store's own executor, and RemoteDefaultsListener
        // runs once that task completes, whether or not it succeeded.
        Tasks.call(configStore.executor, new ApplySettingsTask(configStore, settings))
                .addOnCompleteListener(new RemoteDefaultsListener(this, configStore));
        RatingDialog.Builder promptBuilder = new RatingDialog.Builder(this);
        promptBuilder.threshold = 5;
        promptBuilder.title = "How was your experience? Help us by giving positive review in Store.";
        promptBuilder.ratingListener = new RateAppCallback(this);
        // show() is called on every onCreate, configuration changes included; RatingDialog decides
        // whether anything appears.
        new RatingDialog(this, promptBuilder).show();
        (bottomBar = (ReadableBottomBar) findViewById(R.id.bottomBar)).setOnItemSelectListener(new BottomBarListener(this));
        // Selecting item 0 right after attaching the listener reports the first tab as chosen
        // during setup.
        bottomBar.selectItem(0);
        View barView = bottomBar;
        exitSnackbar = Snackbar.make(barView, barView.getResources().getText(R.string.press_back_again), -1);
        FragmentNavigator navigator = fragmentNavigator = new FragmentNavigator(getSupportFragmentManager(), R.id.container);
        // Three roots in tab order, so stackCount below becomes 3 and three empty stacks are made
        // on a fresh start.
        List roots = Arrays.asList(new Fragment[]{new HomeFragment(), new TextToolsPagerFragment(), new SettingsActivity.SettingsFragment()});
        // Limit of 20 roots matches the 0..19 range accepted for a restored tab index.
        if (roots != null && roots.size() > 20) {
            throw new IllegalArgumentException("Number of root fragments cannot be greater than 20");
        }
        navigator.rootFragments = roots;
        FragmentNavigator controller = fragmentNavigator;
        List rootList = controller.rootFragments;
        if (rootList == null) {
            throw new IndexOutOfBoundsException("Either a root fragment(s) needs to be set, or a fragment listener");
        }
        Integer rootCount = rootList.size();
        int stackCount = rootCount != null ? rootCount.intValue() : 0;
        int restored;
        if (savedInstanceState != null) {
            // Restoring the tag counter keeps new tags from colliding with tags saved before the
            // activity was recreated.
            controller.tagCount = savedInstanceState.getInt(FragmentNavigator.EXTRA_TAG_COUNT, 0);
            String currentTag = savedInstanceState.getString(FragmentNavigator.EXTRA_CURRENT_FRAGMENT);
            if (currentTag != null) {
                controller.currentFragment = controller.getFragmentForTag(currentTag);
            }
            try {
                // Rebuild each tab's stack of fragment tags from the saved JSON
                JSONArray stacksJson = new JSONArray(savedInstanceState.getString(FragmentNavigator.EXTRA_FRAGMENT_STACK));
                int stacksLength = stacksJson.length();
                // Each outer entry is one tab's stack, and the order of the tags inside it is
                // kept.
                for (int stackIndex = 0; stackIndex < stacksLength; stackIndex++) {
                    JSONArray stackJson = stacksJson.getJSONArray(stackIndex);
                    Stack<String> stack = new Stack<>();
                    int tagsLength = stackJson.length();
                    IntProgression range;
                    if (tagsLength <= Integer.MIN_VALUE) {
                        IntRange.Companion companion = IntRange.Companion;
                        range = companion.getEMPTY();
                    } else {
                        // For a stack of 3 tags the range is 0..2; an empty array gives 0..-1,
                        // which yields no indices.
                        range = new IntRange(0, --tagsLength);
                    }
                    ArrayList tags = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
                    Iterator iterator = range.iterator();
                    while (iterator.hasNext()) {
                        tags.add(stackJson.getString(((IntIterator) iterator).nextInt()));
                    }
                    ArrayList validTags = new ArrayList<>();
                    for (Object item : tags) {
                        String tag = (String) item;
                        // Empty strings and the text "null" in any case are dropped, so ["a", "",
                        // "NULL"] keeps only "a".
                        if (!(tag == null || tag.length() == 0) && !"null".equalsIgnoreCase(tag)) {
                            validTags.add(item);
                        }
                    }
                    for (String tag : (ArrayList<String>) validTags) {
                        if (tag != null) {
                            stack.add(tag);
                        }
                    }
                    controller.fragmentStacks.add(stack);
                }
                int selectedIndex = savedInstanceState.getInt(FragmentNavigator.EXTRA_SELECTED_TAB_INDEX);
                // An index outside 0..19 is ignored and the field keeps its previous value.
                if (selectedIndex >= 0 && 19 >= selectedIndex) {
                    controller.selectedTabIndex = selectedIndex;
                    Objects.requireNonNull(controller.tabSwitchListener);
                }
                restored = 1;
            } catch (Throwable e) {
                controller.tagCount = 0;
                controller.currentFragment = null;
                controller.fragmentStacks.clear();
                restored = 0;
            }
        } else {
            restored = 0;
        }
        if (restored == 0) {
            // Fresh start: one empty stack per root, with the first tab selected.
            controller.fragmentStacks.clear();
            for (int index = 0; index < stackCount; index++) {
                controller.fragmentStacks.add(new Stack());
            }
            controller.selectedTabIndex = 0;
            if (controller.fragmentStacks.size() < 0) {
                throw new IndexOutOfBoundsException("Starting index cannot be larger than the number of stacks");
            }
            Objects.requireNonNull(controller.tabSwitchListener);
            controller.selectedTabIndex = 0;
            // Remove fragments left in the manager from an earlier instance
            Iterable existing = controller.fragmentManager.getFragments();
            ArrayList attached = new ArrayList<>();
            for (Object fragment : existing) {
                if (fragment != null) {
                    attached.add(fragment);
                }
            }
            if (!attached.isEmpty()) {
                FragmentManager fragmentManager = controller.fragmentManager;
                FragmentTransaction removal = fragmentManager.beginTransaction();
                for (Fragment fragment : (ArrayList<Fragment>) attached) {
                    String tag = fragment.getTag();
                    if (tag != null) {
                        controller.fragmentCache.remove(tag);
                    }
                    removal.remove(fragment);
                }
                removal.commit();
            }
            // Dialogs are looked up in the current fragment's child manager when that fragment is
            // added, otherwise in the activity's manager.
            Fragment current = controller.getCurrentFrag();
            FragmentManager manager;
            if (current != null && current.isAdded()) {
                manager = current.getChildFragmentManager();
            } else {
                manager = controller.fragmentManager;
            }
            Iterable fragments = manager.getFragments();
            for (Fragment fragment : (Iterable<Fragment>) fragments) {
                if (fragment instanceof androidx.fragment.app.DialogFragment) {
                    ((androidx.fragment.app.DialogFragment) fragment).dismiss();
                }
            }
            FragmentManager fragmentManager = controller.fragmentManager;
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Only tab 0's root is added here and made current; the other tabs' stacks stay empty
            // at this point.
            for (int index = 0; index < 1; index++) {
                controller.selectedTabIndex = index;
                Fragment root = controller.getRootFragment(index);
                // The tag is pushed on the selected tab's stack and cached weakly, so later
                // lookups by tag can find this fragment without a strong hold on it.
                String tag = controller.generateTag(root);
                ((Stack) controller.fragmentStacks.get(controller.selectedTabIndex)).push(tag);
                int containerId = controller.containerId;
                controller.fragmentCache.put(tag, new WeakReference<>(root));
                transaction.add(containerId, root, tag);
                if (index != 0) {
                    transaction.detach(root);
                } else {
                    controller.currentFragment = root;
                }
            }
            controller.selectedTabIndex = 0;
            // commit() is asynchronous, so the root fragment is attached on a later pass of the
            // main thread, not before onCreate returns.
            transaction.commit();
        } else {
            Objects.requireNonNull(controller.tabSwitchListener);
        }
        Log.e("TagFancyFonts'", "IAPHelper getting owned list");
        int launchMode = MyApplication.launchMode;
        PurchaseHelper purchaseHelper = ((MyApplication) getApplication()).getPurchaseHelper();
        Log.v("IAPHelper", "getOwnedList");
        try {
            // productId is static, so setting it after construction applies to the operation just
            // queued.
            OwnedListOperation operation = new OwnedListOperation(PurchaseHelper.ownedListListener, purchaseHelper.context);
            OwnedListOperation.productId = "pro_version";
            purchaseHelper.operations.add(operation);
            // The operation is queued and prepared first, so it is pending by the time the service
            // is bound.
            purchaseHelper.prepareOperation();
            Context context = purchaseHelper.context;
            // 0 means the store is ready; other values pick the dialog shown by CheckPackageActivity
            int dialogType;
            // Checks run in order: not installed gives 5, installed but not valid gives 4, valid
            // but disabled gives 3, and only valid and enabled gives 0.
            if (StoreChecks.isStoreInstalled(context)) {
                if (!StoreChecks.isStoreValid(context)) {
                    dialogType = 4;
                } else if (StoreChecks.isStoreEnabled(context)) {
                    dialogType = 0;
                } else {
                    dialogType = 3;
                }
            } else {
                dialogType = 5;
            }
            if (dialogType == 0) {
                purchaseHelper.bindIapService();
            } else {
                // The intent is started from the helper's context rather than from this activity,
                // and carries the chosen type in the "DialogType" extra.
                Intent intent = new Intent(purchaseHelper.context, CheckPackageActivity.class);
                intent.putExtra("DialogType", dialogType);
                intent.setFlags(268435456);
                purchaseHelper.context.startActivity(intent);
            }
        } catch (PurchaseHelper.HelperException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs after every return to the foreground, so MainSuccessListener sees fresh update info
        // each time.
        Task updateInfoTask = updateManager.getAppUpdateInfo();
        MainSuccessListener successListener = new MainSuccessListener(this);
        updateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    public final void onMessageReceived(String message) {
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void onUiRefresh() {
        // runOnUiThread runs the task at once when already on the UI thread and otherwise posts it
        // there, so PurchaseSuccessTask always touches views on that thread.
        runOnUiThread(new PurchaseSuccessTask(this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the default handling runs; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public final void onFontChanged(FontItem font, String preview) {
    }

    @Override
    public final void onKeyboardHidden() {
    }
}
