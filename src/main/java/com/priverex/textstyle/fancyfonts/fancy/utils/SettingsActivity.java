/*
 * Hosts the app's settings screen: the activity puts a SettingsFragment into its settings
 * container, and that fragment inflates root_preferences, shows system state (version name,
 * accessibility and overlay permission) in preference titles, and answers taps by opening system
 * settings pages, a store rating page, a pro purchase request or the allowed-apps list. The
 * allowed-apps list is an AppListFragment that replaces the settings screen on the back stack. It
 * fills a RecyclerView through AppListAdapter from an AppListViewModel loaded on the repository
 * executor, and filters it from the toolbar SearchView. Row icons are drawn at once through
 * getAppIcon on API 26 and later, and through IconLoadTask in the background before that. The up
 * arrow and the system back button both go through onBackPressed, which asks for an interstitial
 * before leaving the screen or popping the list.
 */
package com.priverex.textstyle.fancyfonts.fancy.utils;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.priverex.textstyle.fancyfonts.R;
import com.priverex.textstyle.fancyfonts.fancy.MyApplication;

import app.accessibility.AccessibilityHelper;
import ads.AdAppInstance;
import app.britenix.callback.ResultListener;
import app.accessibility.AppListViewModel;
import app.accessibility.BackgroundTask;
import app.callbacks.ProFeatureDialog;
import androidx.appcompat.app.AppCompatActivity;
import app.db.AppRepository;
import app.fancy.helpers.AppEntry;
import app.fancy.helpers.AppToggleListener;
import app.fancy.helpers.PrefsUtils;
import app.fancy.helpers.ProPurchaseRunnable;
import app.fancy.helpers.SwitchPreferenceListener;
import listeners.LanguagePickerListener;
import app.ui.FontListObserver;
import result.LoadResult;
import app.ui.RewardDialogActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ProFeatureDialog so that SettingsFragment.onAttach can cast its host to that type;
 * hosting the fragment in another activity would fail that cast.
 */
public class SettingsActivity extends RewardDialogActivity implements ProFeatureDialog {

    /**
     * Required by ProFeatureDialog; nothing is refreshed here.
     */
    @Override
    public final void onUiRefresh() {
    }

    /**
     * Returns the icon of the named package as a bitmap: a BitmapDrawable's own bitmap, or an
     * AdaptiveIconDrawable flattened by stacking its background under its foreground. Any other
     * drawable type, or a package the PackageManager does not know, yields null.
     */
    public static Bitmap getAppIcon(PackageManager pm, String packageName) {
        try {
            Drawable d = pm.getApplicationIcon(packageName);
            if (d instanceof BitmapDrawable) {
                return ((BitmapDrawable) d).getBitmap();
            } else if (d instanceof AdaptiveIconDrawable) {
                // Background is listed first so it is drawn first and the foreground lands on top
                // of it.
                Drawable dr = new LayerDrawable(new Drawable[]{((AdaptiveIconDrawable) d).getBackground(), ((AdaptiveIconDrawable) d).getForeground()});
                // The bitmap takes the layered drawable's intrinsic size, and setBounds below
                // spreads the layers over the whole canvas.
                Bitmap bitmap = Bitmap.createBitmap(dr.getIntrinsicWidth(), dr.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                dr.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                dr.draw(canvas);
                return bitmap;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Replaces rather than adds, so running onCreate again leaves one fresh SettingsFragment
        // in the container instead of stacking a second one.
        fragmentTransaction.replace(R.id.settings, new SettingsFragment(), null);
        fragmentTransaction.commit();
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // getSupportActionBar returns the toolbar only after setSupportActionBar above, so these
        // two lines must stay in this order; the up arrow shown here is handled in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is routed through onBackPressed, so it pops the allowed-apps list when that
        // is shown and passes through the interstitial step like the system back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Holds the row's label, icon and checkbox views from apps_list_block so binding does not
     * search the layout again.
     */
    public static final class AppViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public MaterialTextView labelView;
        public MaterialCheckBox checkBox;

        public AppViewHolder(@NonNull View itemView) {
            super(itemView);
            labelView = (MaterialTextView) itemView.findViewById(R.id.label);
            iconView = (ImageView) itemView.findViewById(R.id.icon);
            checkBox = (MaterialCheckBox) itemView.findViewById(R.id.checkBox);
        }
    }

    /**
     * Keeps two lists: allApps, the full set, and visibleApps, what the RecyclerView shows; the
     * filter swaps visibleApps between allApps and a matching subset. Both start null, so the list
     * has no rows until they are filled.
     */
    public static final class AppListAdapter extends RecyclerView.Adapter<AppViewHolder> implements Filterable {

        public final PackageManager packageManager;
        public final Context context;
        public List<AppEntry> allApps;
        public List<AppEntry> visibleApps;

        public AppListAdapter(Context context, PackageManager packageManager) {
            this.packageManager = packageManager;
            this.context = context;
        }

        @NonNull
        @Override
        public final AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return new AppViewHolder(inflater.inflate(R.layout.apps_list_block, parent, false));
        }

        @Override
        public final void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
            AppEntry app = visibleApps.get(position);
            holder.labelView.setText(app.label);
            //api 26

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On API 26 and later the icon, which may be adaptive, is built on the main thread
                // through getAppIcon; a null result clears the image.
                holder.iconView.setImageBitmap(getAppIcon(packageManager, app.appInfo.packageName));
            } else {
                // Before API 26 the icon is loaded off the main thread by a new task started on
                // each bind.
                new IconLoadTask(packageManager, holder.iconView, app.appInfo).execute();
            }

            // The listener is cleared first so that setting the box to this row's state does not
            // fire the AppToggleListener left from the app this recycled holder showed before.
            holder.checkBox.setOnCheckedChangeListener(null);
            if (app.enabled) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
            // Attached only after the state is set, so this bind does not reach it and later
            // changes do.
            holder.checkBox.setOnCheckedChangeListener(new AppToggleListener(this, app));
        }

        @Override
        public final int getItemCount() {
            // Zero while visibleApps is still null, so the adapter can be attached before any data
            // arrives.
            return visibleApps == null ? 0 : visibleApps.size();
        }

        /**
         * Created on the first getFilter call and reused, so successive queries go through the
         * same Filter.
         */
        public Filter filter;

        @Override
        public final Filter getFilter() {
            if (filter == null) {
                filter = new Filter() {
                    @Override
                    public final FilterResults performFiltering(CharSequence constraint) {
                        // Runs on a worker thread, as Filter does for performFiltering. Label
                        // matching ignores case because both sides are lowercased; the package
                        // name is compared as is against the lowercased query.
                        String filterString = constraint.toString().toLowerCase();
                        FilterResults results = new FilterResults();
                        // An empty query yields null values, which publishResults reads as showing
                        // every app.
                        if (filterString.length() == 0) {
                            results.count = 0;
                            results.values = null;
                            return results;
                        }
                        List<AppEntry> filteredList = new ArrayList<AppEntry>(allApps.size());
                        for (AppEntry app : allApps) {
                            // Example: the query "Cam" becomes "cam" and keeps an app labelled
                            // "Camera", as well as any app whose package name contains "cam".
                            if (app.label.toLowerCase().contains(filterString) || app.appInfo.packageName.contains(filterString)) {
                                filteredList.add(app);
                            }
                        }
                        results.count = filteredList.size();
                        results.values = filteredList;
                        return results;
                    }

                    @Override
                    public final void publishResults(CharSequence constraint, FilterResults results) {
                        // Runs on the main thread. Null values from an empty query restore the
                        // full list; otherwise the matches replace visibleApps. The whole list is
                        // redrawn either way.
                        if (results.values == null) {
                            visibleApps = allApps;
                        } else {
                            visibleApps = (List<AppEntry>) results.values;
                        }
                        notifyDataSetChanged();
                    }
                };
            }
            return filter;
        }
    }

    /**
     * Loads one app's icon off the main thread on API levels before 26, hiding the target
     * ImageView meanwhile so a recycled row does not show its old icon.
     */
    public static final class IconLoadTask extends AsyncTask<Void, Void, Drawable> {
        public final PackageManager packageManager;
        public ImageView imageView;
        public ApplicationInfo appInfo;

        public IconLoadTask(PackageManager packageManager, ImageView imageView, ApplicationInfo info) {
            this.imageView = imageView;
            this.appInfo = info;
            this.packageManager = packageManager;
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            imageView.setVisibility(View.INVISIBLE);
        }

        @Override
        public final Drawable doInBackground(Void... voids) {
            // The null for a cancelled task never reaches onPostExecute, since AsyncTask sends
            // cancelled results to onCancelled instead, so the view then stays hidden.
            return isCancelled() ? null : appInfo.loadIcon(packageManager);
        }

        @Override
        public final void onPostExecute(Drawable drawable) {
            super.onPostExecute(drawable);
            // Runs on the main thread, so the view can be changed here.
            imageView.setImageDrawable(drawable);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows installed apps, each with a checkbox, plus a search box in the toolbar;
     * SettingsFragment places it on the back stack.
     */
    public static class AppListFragment extends Fragment {

        public Context context;
        @SuppressWarnings("UnusedDeclaration")
        public static final int noneValue = 0;
        public SearchView searchView;
        public RecyclerView recyclerView;
        public AppListAdapter adapter;
        public PackageManager packageManager;

        @Override
        public final void onAttach(@NonNull Context context) {
            super.onAttach(context);
            // Context and PackageManager are kept from attach time because onActivityCreated and
            // the search menu need them.
            this.context = context;
            packageManager = context.getPackageManager();
        }

        public ContentLoadingProgressBar progressBar;

        @NonNull
        @Override
        public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View root = inflater.inflate(R.layout.fragment_history, container, false);
            recyclerView = (RecyclerView) root.findViewById(R.id.recyclerView);
            progressBar = (ContentLoadingProgressBar) root.findViewById(R.id.progress);
            // The progress bar is shown as soon as the view exists, before any data is requested.
            progressBar.show();
            return root;
        }

        @Override
        public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // turns on the options menu of this fragment
            setHasOptionsMenu(true);
            // The adapter starts with no lists and is attached at once; rows appear only when data
            // reaches it.
            adapter = new AppListAdapter(context, packageManager);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
            recyclerView.setAdapter(adapter);
            // The installed apps are observed through the AppListViewModel, tied to the view's
            // lifecycle.
            AppListViewModel viewModel = new ViewModelProvider(this).get(AppListViewModel.class);
            // Delivery is tied to the view lifecycle owner, so it stops when the view is
            // destroyed, and a list returning from the back stack does not pile up observers.
            viewModel.apps.observe(getViewLifecycleOwner(), new FontListObserver(this, 1));
            // The list is built off the main thread; the apps stored as allowed come first, checked.
            final AppRepository repository = AppRepository.getInstance(context);
            // getAll is called inside the lambda, so the database query runs on the repository
            // executor and not on the main thread.
            repository.executor.execute(() -> new BackgroundTask(viewModel, repository.database.settingsDao().getAll(), 0).run());
        }

        /**
         * Inflates the search menu and connects its SearchView to the adapter's filter;
         * setHasOptionsMenu in onActivityCreated is what makes this get called.
         */
        @Override
        public final void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
            inflater.inflate(R.menu.menu_search, menu);
            SearchManager searchManager = (SearchManager) context.getSystemService(Context.SEARCH_SERVICE);
            MenuItem searchItem = menu.findItem(R.id.action_search);
            searchView = (SearchView) searchItem.getActionView();
            // The context is cast to AppCompatActivity for its component name, so the searchable configuration
            // is looked up for the host activity.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(((AppCompatActivity) context).getComponentName()));

            // Lifts the default width cap so the expanded search box can span the toolbar.
            searchView.setMaxWidth(Integer.MAX_VALUE);
            // listening to search query text change
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning false leaves submit to SearchView's default handling; filtering
                    // already happened as the text changed.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String query) {
                    // Each text change filters the adapter; clearing the box sends an empty query,
                    // which restores the full list.
                    adapter.getFilter().filter(query);
                    return true;
                }
            });
        }

        @Override
        public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
            // Only the search item is reported as handled here.
            return item.getItemId() == R.id.action_search;
        }

    }

    /**
     * Called for the system back button and, through onOptionsItemSelected, for the up arrow. The
     * interstitial request comes before the default behaviour, which pops the allowed-apps list if
     * it is on the back stack and otherwise closes the activity.
     */
    @Override
    public final void onBackPressed() {
        int counter = MyApplication.counter;
        ((MyApplication) getApplication()).showInterstitialIfReady();
        super.onBackPressed();
    }

    /**
     * Settings screen built from root_preferences. context, set in onAttach, is used by every
     * later callback, and callbacks is the host activity seen as a ProFeatureDialog.
     */
    public static class SettingsFragment extends PreferenceFragmentCompat {

        public Context context;
        public AdAppInstance appSettings;
        @SuppressWarnings("UnusedDeclaration")
        public static final int noneValue = 0;

        @Override
        public final void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        @Override
        public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
        }

        @Override
        public final void onCreatePreferences(@Nullable Bundle savedInstanceState, @Nullable String rootKey) {
            // inflates root_preferences and installs it as the shown screen
            setPreferencesFromResource(R.xml.root_preferences, rootKey);
            // All lookups share one try, so an exception skips the ones after it while the
            // appSettings setup below still runs. Each findPreference result is used without a
            // null check, so root_preferences must define these keys.
            try {
                Preference version = findPreference("version");
                PackageManager pm = context.getPackageManager();
                PackageInfo packageInfo;
                packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
                version.setSummary(packageInfo.versionName);
                // The overlay permission page exists from API 23, so the entry is hidden below
                // that; onResume and onPreferenceTreeClick check the same level.
                if (Build.VERSION.SDK_INT < 23) {
                    Preference draw = (Preference) findPreference("drawService");
                    draw.setVisible(false);
                }
                Preference Language = (Preference) findPreference("Language");
                Language.setOnPreferenceChangeListener(new LanguagePickerListener(this));

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // The host must be an Activity. appSettings is used later when proVersion is tapped,
            // and its mode is reset to noneValue, which is 0, each time the preferences are built.
            appSettings = MyApplication.from((Activity) context).getSettings();
            int counter = MyApplication.counter;
            appSettings.mode = noneValue;
        }

        public ProFeatureDialog callbacks;
        public SwitchPreferenceListener switchListener;

        @Override
        public final void onAttach(@NonNull Context context) {
            super.onAttach(context);
            this.context = context;
            // Throws ClassCastException if the host activity does not implement ProFeatureDialog;
            // SettingsActivity does.
            callbacks = (ProFeatureDialog) context;
        }

        @Override
        public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
            // Logs the stored enableBubble flag, read as false when unset.
            Log.e("TagFancyFonts'", "findPreference(\"enableBubble\"):" + sharedPref.getBoolean("enableBubble", false));
            // Held in a field: SharedPreferences keeps its listeners only weakly.
            switchListener = new SwitchPreferenceListener(this);
            sharedPref.registerOnSharedPreferenceChangeListener(switchListener);
            // When the stored proVersion flag is set, the purchase entry is hidden and the
            // application is switched to pro each time this screen is created.
            if (PrefsUtils.getPrefBoolean(context, "proVersion", false)) {
                Preference versionPreference = (Preference) findPreference("proVersion");
                versionPreference.setVisible(false);
                MyApplication.from((Activity) context).upgradeToPro();
            }
        }

        @Override
        public final void onResume() {
            // Runs again each time the user comes back from the system settings pages opened
            // below, so the titles show the current permission state.
            super.onResume();
            if (AccessibilityHelper.isAccessibilityServiceEnabled(context)) {
                Preference service = (Preference) findPreference("accessibilityService");
                String accessibility = getString(R.string.accessibility_service);
                service.setTitle(accessibility + " (Enabled)");
            } else {
                // Without the accessibility service the bubble switch is forced off; setChecked
                // also persists the new value, which reaches switchListener if it changed.
                SwitchPreference service = (SwitchPreference) findPreference("enableBubble");
                service.setChecked(false);
                String accessibility = getString(R.string.accessibility_service);
                Preference service1 = (Preference) findPreference("accessibilityService");
                service1.setTitle(accessibility + " (Disabled)");
            }
            // Overlay permission is checked only on API 23 and later, matching the entry hidden in
            // onCreatePreferences.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(context)) {
                    Log.e("TagFancyFonts'", "canDrawOverlays locked data:");
                    Preference service = (Preference) findPreference("drawService");
                    String draw = getString(R.string.draw_service);
                    service.setTitle(draw + " (Enabled)");
                } else {
                    String drawer = getString(R.string.draw_service);
                    Preference service = (Preference) findPreference("drawService");
                    service.setTitle(drawer + " (Disabled)");
                }
            }
        }

        @Override
        public final void onDestroy() {
            super.onDestroy();
        }

        @Override
        public final boolean onPreferenceTreeClick(Preference preference) {
            // Keys not handled here, and drawService below API 23, fall through to the default
            // handling.
            switch (preference.getKey()) {

                case "drawService": {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + context.getPackageName()));
                        // Opens this app's overlay permission page. The result is not read,
                        // because onResume refreshes the title when the user returns.
                        startActivityForResult(intent, 123);
                    }
                    break;
                }
                case "accessibilityService": {
                    Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                    startActivity(intent);
                    break;
                }
                case "rateApp": {
                    // Tries the store app first, with flags that open it in its own task and keep
                    // it out of history; if no app handles that URI, the web rating page for the
                    // same package opens instead.
                    Uri uri = Uri.parse("samsungapps://AppRating/" + context.getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                            Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.samsung.com/appquery/AppRating.as?appId=" + context.getPackageName())));
                    }
                    break;
                }
                case "proVersion": {
                    AdAppInstance settings = this.appSettings;
                    int counter = MyApplication.counter;
                    // The purchase work runs only when the listener gets a null result, and then
                    // through AsyncTask.execute, off the main thread.
                    settings.request(new ResultListener() {
                        @Override
                        public final void onResult(LoadResult result) {
                            if (result == null) {
                                SettingsFragment fragment = SettingsFragment.this;
                                @SuppressWarnings("UnusedDeclaration")
                                int value = noneValue;
                                AsyncTask.execute(new ProPurchaseRunnable(fragment));
                            }
                        }
                    });
                    break;
                }
                case "allowedApps": {

                    // The list takes this screen's place in its own container, and Back returns here.
                    FragmentManager fragmentManager = getParentFragmentManager();
                    androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    // The container is found through the parent of this fragment's view, so the
                    // list lands in the same holder without naming its id.
                    fragmentTransaction.replace(((View) requireView().getParent()).getId(), new AppListFragment(), null);
                    fragmentTransaction.addToBackStack(null).commit();
                    // Returns true so the click does not also go through the default handling.
                    return true;
                }
            }
            return super.onPreferenceTreeClick(preference);
        }
    }
}
