/*
 * Asks the application to show an interstitial ad, if one is ready, on each page change of the
 * activity's pager.
 */
package app.decorate;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.priverex.textstyle.fancyfonts.fancy.DecoratorMainActivity;
import com.priverex.textstyle.fancyfonts.fancy.MyApplication;

import app.fancy.helpers.ShareHandler;

import java.util.Objects;

public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
  public final DecoratorMainActivity activity;

  public PageChangeListener(DecoratorMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onPageSelected(int position) {
    Activity host = this.activity;
    ShareHandler shareHandler = DecoratorMainActivity.SHARE_HANDLER;
    Objects.requireNonNull(host);
    int versionCode = MyApplication.VERSION_CODE;
    ((MyApplication) host.getApplication()).showInterstitialIfReady();
  }
}
