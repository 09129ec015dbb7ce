/*
 * Base activity that wraps the context in the locale named by the "Language" preference and
 * applies the theme before creation. It keeps the recents-screen task description in step with the
 * title, and after creation it watches the theme preferences. The resumed and recreatePending
 * fields are shared with that preference handling, and onResume calls recreate once
 * recreatePending is set.
 */
package app.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.priverex.textstyle.fancyfonts.R;
import com.priverex.textstyle.fancyfonts.fancy.utils.PrefsRegistry;

import app.fancy.helpers.LocaleUtils;

import java.util.HashSet;

public abstract class BaseActivity extends androidx.appcompat.app.AppCompatActivity {

    public final PrefsRegistry.PrefsStore prefSync;
    public boolean recreatePending;
    public boolean resumed;

    protected BaseActivity() {
        this.prefSync = new PrefsRegistry.PrefsStore();
        this.resumed = true;
    }

    @Override
    public void attachBaseContext(Context base) {
        // When no language is saved, "sys" is passed to LocaleUtils.applyLocale.
        final Context localeWrapped = LocaleUtils.applyLocale(base,
                androidx.preference.PreferenceManager.getDefaultSharedPreferences(base)
                        .getString("Language", "sys"));
        super.attachBaseContext(new ContextWrapper(localeWrapped));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be applied before super.onCreate so that views inflated during creation
        // use it.
        PrefsRegistry.ThemeApplier.apply(this);
        super.onCreate(savedInstanceState);
        updateTaskDescription(getTitle());
    }

    public final void updateTaskDescription(CharSequence title) {
        // A null or empty title leaves the current task description unchanged.
        if (TextUtils.isEmpty(title)) {
            return;
        }

        // The label is the title, the icon is the round launcher mipmap, and the color is the
        // resource that colorPrimary resolves to in the current theme.
        final ActivityManager.TaskDescription taskDescription = new ActivityManager.TaskDescription(
                title.toString(),
                BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_round),
                androidx.core.content.ContextCompat.getColor(this, PrefsRegistry
                        .resolveAttribute(this, R.attr.colorPrimary)));

        setTaskDescription(taskDescription);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // This flag tells other code whether the activity is in the foreground, and onResume sets
        // it back to true.
        resumed = false;
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        PrefsRegistry.PrefsStore store = this.prefSync;
        FragmentCallback callback = new FragmentCallback(this);
        int[] prefKeys = {R.string.pref_theme, R.string.pref_daynight_auto};
        // Shared set, created on first use.
        if (PrefsRegistry.PrefsStore.themeKeys == null) {
            PrefsRegistry.PrefsStore.themeKeys = new HashSet<>();
            PrefsRegistry.PrefsStore.themeKeys.add(getString(R.string.pref_theme));
        }
        // The map is cleared and refilled on every onPostCreate, so it holds just these two
        // preference names, each mapped to its string resource id.
        store.keys.clear();
        for (int resId : prefKeys) {
            store.keys.put(getString(resId), resId);
        }
        store.callback = callback;
        // The listener is registered on the default shared preferences, the same store that
        // attachBaseContext reads the language from.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(this)
                .registerOnSharedPreferenceChangeListener(store.listener);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // If recreatePending has been set, the activity is rebuilt as soon as it is back in front.
        if (recreatePending) {
            recreate();
        }
    }

    @Override
    public final void setTitle(CharSequence title) {
        super.setTitle(title);
        updateTaskDescription(title);
    }

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfig) {
        Configuration configuration = getBaseContext().getResources().getConfiguration();
        // The configuration passed in is ignored, and the base context's own configuration, set up
        // in attachBaseContext, is applied instead.
        super.applyOverrideConfiguration(configuration);
    }
}
