/*
 * Observer with two roles chosen by kind. Kind 0 takes a font query result for
 * BaseAppFontsActivity: its first item becomes the current font, its id is saved, and the input
 * hint is restyled. Any other kind passes an app list to SettingsActivity's AppListFragment.
 */
package app.ui;

import android.util.Log;

import com.priverex.textstyle.fancyfonts.R;
import com.priverex.textstyle.fancyfonts.fancy.fonts.BaseAppFontsActivity;
import com.priverex.textstyle.fancyfonts.fancy.utils.SettingsActivity;

import java.util.List;
import java.util.Objects;

import app.db.FontItem;
import app.fancy.helpers.PrefsUtils;
import app.textstyle.TextStyler;

public final class FontListObserver implements androidx.lifecycle.Observer {
  public final int kind;
  public final Object target;

  public FontListObserver(Object obj, int kind) {
    this.kind = kind;
    this.target = obj;
  }

  public final void onChanged(Object obj) {
    Object owner = target;
    switch (kind) {
      case 0: {
        BaseAppFontsActivity activity = (BaseAppFontsActivity) owner;
        List list = (List) obj;
        int defaultValue = BaseAppFontsActivity.DEFAULT_VALUE;
        Objects.requireNonNull(activity);
        // Only the first item is used. An empty list keeps the previous currentFont but still
        // redraws the hint with it.
        if (list.size() > 0) {
          Log.e("robin", "Selected font:" + ((FontItem) list.get(0)).id);
          FontItem font = (FontItem) list.get(0);
          activity.currentFont = font;
          int id = font.id;

          // The id is stored under "FONT_STYLE" with apply(), so the write finishes
          // asynchronously.
          PrefsUtils.prefsEditor(activity).putInt("FONT_STYLE", id).apply();
          // The hint is set only when inputLayout is not null, and it is the sample text rendered
          // in the current font.
          if (activity.inputLayout != null) activity.inputLayout.setHint(TextStyler.applyStyle(activity.getString(R.string.sample_text), activity.currentFont, 0));
          return;
        }
        if (activity.inputLayout != null) activity.inputLayout.setHint(TextStyler.applyStyle(activity.getString(R.string.sample_text), activity.currentFont, 0));
        return;
      }
      default: {
        SettingsActivity.AppListFragment appListFragment = (SettingsActivity.AppListFragment) owner;
        List list = (List) obj;
        appListFragment.progressBar.hide();
        SettingsActivity.AppListAdapter appListAdapter = appListFragment.adapter;
        // The full list and the visible list get the same list object, so nothing stays filtered
        // after a reload.
        appListAdapter.allApps = list;
        appListAdapter.visibleApps = list;
        appListAdapter.notifyDataSetChanged();
        return;
      }
    }
  }
}
