package com.priverex.textstyle.fancyfonts.fancy.fonts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.SnackbarManager;
import com.google.android.play.core.install.InstallState;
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

import app.async.AsyncTasks;

import app.callbacks.FontPickerListener;
import app.callbacks.ProFeatureDialog;
import app.callbacks.RewardListener;

import app.collections.IndexIterator;
import app.collections.IterableSizes;

import app.config.ApplySettingsTask;
import app.config.ConfigSettings;
import app.config.ConfigStore;

import app.db.FontItem;

import app.home.HomeFragment;

import app.listeners.StateUpdateListener;

import app.navigation.FragmentNavigator;

import app.purchase.PurchaseHelper;
import app.purchase.StoreChecks;
import app.purchase.operation.OwnedListOperation;

import app.ranges.IndexProgression;
import app.ranges.IndexProgressionIterator;
import app.ranges.IndexRange;

import app.rating.ReviewPrompt;

import app.sparse.IntSparseArray;

import app.tasks.TaskRunners;
import app.tasks.UpdateTask;

import app.tools.ChildFragment;

import app.ui.BaseActivity;
import app.ui.BottomBarListener;
import app.ui.MainActivityClickListener;
import app.ui.MainSuccessListener;
import app.ui.MainUpdateListener;
import app.ui.PurchaseSuccessTask;
import app.ui.RateAppCallback;
import app.ui.RemoteDefaultsListener;
import app.ui.SnackbarClickListener;

import app.update.UpdateComponent;
import app.update.UpdateManager;
import app.update.UpdateManagerFactory;
import app.update.UpdateModule;

import textstyle.TextToolsPagerFragment;

public class MainActivity extends BaseActivity
        implements StateUpdateListener,
                   FontPickerListener,
                   ProFeatureDialog,
                   RewardListener {
    public static final int DEFAULT_INDEX = 0;
    public boolean billingInitialized;
    public UpdateManager updateManager;
    public ViewGroup rootContainer;
    public FragmentNavigator fragmentNavigator;
    public Snackbar exitSnackbar;
    public ReadableBottomBar bottomBar;

    public final void showUpdateSnackbar() {
        // A duration of -2 is Snackbar.LENGTH_INDEFINITE, so the prompt stays until the user taps
        // RESTART or it is replaced.
        Snackbar snackbar = Snackbar.make(findViewById(R.id.button5), "An update has just been downloaded.", -2);
        snackbar.setAction("RESTART", new MainActivityClickListener(this));
        int color = getResources().getColor(R.color.text_color);
        ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView().setTextColor(color);
        snackbar.show();
    }

    @Override
    public final void sendTextToFragment(String text) {
        Fragment current = fragmentNavigator.getCurrentFrag();
        if (current instanceof TextToolsPagerFragment) {
            IntSparseArray<WeakReference<Fragment>> fragmentRefs = ((TextToolsPagerFragment) current).pagerAdapter.fragmentRefs;
            Fragment child = null;
            // Only the pager child stored under key 4 receives text. It is held weakly, so if it
            // has been collected or is not a ChildFragment the text is dropped without notice.
            Reference reference = (WeakReference<Fragment>) fragmentRefs.get(4, null);
            if (reference != null) {
                child = (Fragment) reference.get();
            }
            if (child instanceof ChildFragment) {
                ((ChildFragment) child).onTextReceived(text);
            }
        }
    }

    @Override
    public final void onInstallStateUpdated(Object state) {
        // 11: the update has been downloaded
        if (((InstallState) state).c() == 11) {
            // Stop listening first so later state callbacks for the same download don't show the
            // restart snackbar again.
            updateManager.unregisterListener(this);
            showUpdateSnackbar();
        }
    }

    @Override
    public final void onBackPressed() {
        BaseTransientBottomBar bar = exitSnackbar;
        SnackbarManager snackbarManager = SnackbarManager.getInstance();
        BaseTransientBottomBar.e callback = bar.managerCallback;
        boolean exitSnackbarShown;
        synchronized (snackbarManager.lock) {
            // The check runs while holding the manager's own lock.
            exitSnackbarShown = snackbarManager.c(callback);
        }
        // A back press passes through to default handling only when the exit snackbar's callback
        // passes the manager check. Otherwise the press is consumed and the "press back again"
        // snackbar is shown.
        if (exitSnackbarShown) {
            super.onBackPressed();
        } else {
            bottomBar.b();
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
        // The update manager is created only while billingInitialized is false.
        if (!billingInitialized) {
            UpdateComponent component;
            // The component is a lazily built singleton guarded by the factory's class lock, so
            // concurrent callers share one instance.
            synchronized (UpdateManagerFactory.class) {
                if (UpdateManagerFactory.component == null) {
                    Context applicationContext;
                    // The application context is preferred so the shared module does not retain
                    // this activity. The activity is used only if that context is null.
                    UpdateModule module = new UpdateModule((applicationContext = getApplicationContext()) == null ? this
                            : applicationContext);
                    UpdateManagerFactory.component = new UpdateComponent(module);
                }
                component = UpdateManagerFactory.component;
            }
            UpdateTask updateInfoTask = (updateManager = (UpdateManager) component.managerProvider.provide()).getUpdateInfo();
            MainUpdateListener updateListener = new MainUpdateListener(this);
            // The listener runs on the main thread, so it may touch views.
            updateInfoTask.addOnSuccessListener(TaskRunners.MAIN_THREAD, updateListener);
        }
        ConfigStore configStore = ConfigStore.getInstance();
        ConfigSettings.Builder settingsBuilder = new ConfigSettings.Builder();
        // Remote config is fetched at most once every 21600 s, which is 6 hours.
        settingsBuilder.minimumFetchIntervalSeconds = 21600L;
        ConfigSettings settings = new ConfigSettings(settingsBuilder);
        AsyncTasks.call(configStore.executor, new ApplySettingsTask(configStore, settings))
                .addListener(new RemoteDefaultsListener(this, configStore));
        ReviewPrompt.Builder promptBuilder = new ReviewPrompt.Builder(this);
        promptBuilder.threshold = 5;
        promptBuilder.title = "How was your experience? Help us by giving positive review in Store.";
        promptBuilder.ratingListener = new RateAppCallback(this);
        new ReviewPrompt(this, promptBuilder).show();
        (bottomBar = (ReadableBottomBar) findViewById(R.id.bottomBar)).setOnItemSelectListener(new BottomBarListener(this));
        bottomBar.b();
        View barView = bottomBar;
        int[] styleAttrs = Snackbar.s;
        // A duration of -1 is Snackbar.LENGTH_SHORT. The second back press must arrive while this
        // snackbar is still showing.
        exitSnackbar = Snackbar.make(barView, barView.getResources().getText(R.string.press_back_again), -1);
        FragmentNavigator navigator = fragmentNavigator = new FragmentNavigator(getSupportFragmentManager());
        List roots = Arrays.asList(new Fragment[]{new HomeFragment(), new TextToolsPagerFragment(), new SettingsActivity.SettingsFragment()});
        // The navigator allows at most 20 roots. Three are supplied here, one per bottom-bar tab.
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
        // There is one tag stack per root fragment, so three here.
        int stackCount = rootCount != null ? rootCount.intValue() : 0;
        int restored;
        if (savedInstanceState != null) {
            controller.tagCount = savedInstanceState.getInt(FragmentNavigator.EXTRA_TAG_COUNT, 0);
            String currentTag = savedInstanceState.getString(FragmentNavigator.EXTRA_CURRENT_FRAGMENT);
            if (currentTag != null) {
                controller.currentFragment = controller.getFragmentForTag(currentTag);
            }
            try {
                // Rebuild each tab's stack of fragment tags from the saved JSON
                JSONArray stacksJson = new JSONArray(savedInstanceState.getString(FragmentNavigator.EXTRA_FRAGMENT_STACK));
                int stacksLength = stacksJson.length();
                for (int stackIndex = 0; stackIndex < stacksLength; stackIndex++) {
                    JSONArray stackJson = stacksJson.getJSONArray(stackIndex);
                    Collection stack = new Stack<>();
                    int tagsLength = stackJson.length();
                    IndexProgression range;
                    if (tagsLength <= Integer.MIN_VALUE) {
                        IndexRange.Companion companion = IndexRange.COMPANION;
                        range = IndexRange.EMPTY;
                    } else {
                        range = new IndexRange(0, --tagsLength);
                    }
                    ArrayList tags = new ArrayList<>(IterableSizes.sizeOrDefault(range));
                    Iterator iterator = range.iterator();
                    while (((IndexProgressionIterator) iterator).hasNext) {
                        tags.add(stackJson.getString(((IndexIterator) iterator).nextIndex()));
                    }
                    ArrayList validTags = new ArrayList<>();
                    for (Object item : tags) {
                        String tag = (String) item;
                        // Empty tags and the literal text "null" in any case are dropped, so no
                        // tab stack holds a tag that cannot resolve.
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
                // The saved tab index is accepted only within 0..19, matching the 20-root limit.
                // Otherwise the current index is kept.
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
            controller.fragmentStacks.clear();
            // Fresh start: one empty stack per root.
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
            // Leftover fragments are removed in a single transaction. Their cache entries are
            // dropped too, so their stale tags no longer map to a fragment.
            if (!attached.isEmpty()) {
                FragmentManager fragmentManager = controller.fragmentManager;
                BackStackRecord removal = new BackStackRecord(fragmentManager);
                for (Fragment fragment : (ArrayList<Fragment>) attached) {
                    String tag = fragment.mTag;
                    if (tag != null) {
                        controller.fragmentCache.remove(tag);
                    }
                    removal.p(fragment);
                }
                removal.e();
            }
            Fragment current = controller.getCurrentFrag();
            FragmentManager manager;
            if (current != null && current.J()) {
                manager = current.getChildFragmentManager();
            } else {
                manager = controller.fragmentManager;
            }
            Iterable fragments = manager.getFragments();
            for (Fragment fragment : (Iterable<Fragment>) fragments) {
                if (fragment instanceof androidx.fragment.app.k_2) {
                    ((androidx.fragment.app.k_2) fragment).y0();
                }
            }
            FragmentManager fragmentManager = controller.fragmentManager;
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            // Only the first root is added here and becomes current. The other tabs get no
            // fragment at startup.
            for (int index = 0; index < 1; index++) {
                controller.selectedTabIndex = index;
                Fragment root = controller.getRootFragment(index);
                String tag = controller.generateTag(root);
                ((Stack) controller.fragmentStacks.get(controller.selectedTabIndex)).push(tag);
                int containerId = controller.containerId;
                controller.fragmentCache.put(tag, new WeakReference<>(root));
                transaction.doAddOp(containerId, root, tag, 1);
                if (index != 0) {
                    transaction.l(root);
                } else {
                    controller.currentFragment = root;
                }
            }
            // The loop changed selectedTabIndex, so it is set back to the first tab before
            // committing.
            controller.selectedTabIndex = 0;
            transaction.e();
        } else {
            Objects.requireNonNull(controller.tabSwitchListener);
        }
        Log.e("TagFancyFonts'", "IAPHelper getting owned list");
        int launchMode = MyApplication.launchMode;
        PurchaseHelper purchaseHelper = ((MyApplication) getApplication()).getPurchaseHelper();
        Log.v("IAPHelper", "getOwnedList");
        try {
            OwnedListOperation operation = new OwnedListOperation(PurchaseHelper.ownedListListener, purchaseHelper.context);
            // The owned-items query for "pro_version" is queued before the store check. It is run
            // once the IAP service is bound.
            OwnedListOperation.productId = "pro_version";
            purchaseHelper.operations.add(operation);
            purchaseHelper.prepareOperation();
            Context context = purchaseHelper.context;
            // 0 means the store is ready; other values pick the dialog shown by CheckPackageActivity
            int dialogType;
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
                Intent intent = new Intent(purchaseHelper.context, CheckPackageActivity.class);
                intent.putExtra("DialogType", dialogType);
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK. It lets the start succeed when the
                // helper's context is not an activity.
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
        // Update info is requested again on every resume, not only at creation.
        UpdateTask updateInfoTask = updateManager.getUpdateInfo();
        MainSuccessListener successListener = new MainSuccessListener(this);
        updateInfoTask.addOnSuccessListener(TaskRunners.MAIN_THREAD, successListener);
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
        // The refresh callback may arrive off the UI thread, so the work is posted to it.
        runOnUiThread(new PurchaseSuccessTask(this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public final void onEventReceived(FontItem font, String uid) {
    }
}
