/*
 * Loads an app-open ad and shows it when the whole process comes to the foreground, and preloads
 * an interstitial. It registers for per-activity callbacks, used to remember the started activity
 * the ad is shown over, and for process-level ON_START through ProcessLifecycleOwner. The static
 * flags isShowing and hasShownAd, and the static interstitialAd that InterstitialAdLoader fills,
 * hold state shared across instances and with the full-screen callback. A pro-version preference
 * read at construction stops the interstitial load and the app-open display, but app-open ads are
 * still requested.
 */
package com.priverex.textstyle.fancyfonts.fancy.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.fancy.helpers.AppOpenFullScreenCallback;
import app.fancy.helpers.PrefsUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.priverex.textstyle.fancyfonts.R;
import com.priverex.textstyle.fancyfonts.fancy.MyApplication;

import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public static InterstitialAd interstitialAd;
    public static AtomicInteger showCounter = new AtomicInteger(0);
    public static boolean isShowing = false;
    public static boolean hasShownAd = false;

    public AppOpenAd appOpenAd = null;
    public boolean isLoading = false;
    public boolean isProVersion = false;
    public final String adUnitId;
    public final MyApplication app;
    public Activity currentActivity;
    /**
     * Epoch milliseconds of the last successful load, which isAdAvailable uses to expire the ad.
     */
    public long loadTimeMillis = 0;

    public AppOpenManager(MyApplication app, String adId) {
        this.app = app;
        adUnitId = adId;
        app.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // The preference is read once here, so later changes to it don't reach this instance's
        // isProVersion.
        if (PrefsUtils.getPrefBoolean(app, "proVersion", false)) {
            isProVersion = true;
        } else if (!PrefsUtils.getPrefBoolean(app, "proVersion", false)) {
            loadInterstitialAd();
        }

    }

    public final void loadAd() {
        // isLoading stops overlapping requests when ON_START fires again before a load finishes,
        // and an unexpired ad also skips the request.
        if (isLoading || isAdAvailable()) {
            return;
        }
        AdRequest request = new AdRequest.Builder().build();
        isLoading = true;
        AppOpenAd.load(app, adUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                isLoading = false;
                Log.d("TagFancyFonts'", "onAdFailedToLoad: " + loadAdError.getMessage());

            }

            @Override
            public final void onAdLoaded(AppOpenAd appOpenAd1) {

                appOpenAd = appOpenAd1;
                isLoading = false;
                loadTimeMillis = (new Date()).getTime();
                Log.d("TagFancyFonts'", "onAdLoaded.");

            }
        });
    }

    public final boolean isAdAvailable() {
        // An ad counts as available for under four hours after loading: 4 * 3600000 is 14,400,000
        // ms, so an ad loaded at t stays usable up to t + 14,399,999. The int product fits in an
        // int and is widened to long for the comparison.
        return appOpenAd != null
                && (new Date()).getTime() - loadTimeMillis < 4 * 3600000;
    }

    public final void loadInterstitialAd() {
        if (isProVersion) return;
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(app, app.getString(R.string.admob_interstitial), adRequest, new InterstitialAdLoader());

    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // While isShowing is true, activities that start, such as the ad's own screen, do not
        // replace the activity the ad was shown over.
        if (!isShowing) {
            currentActivity = activity;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Any activity's destruction clears the reference, whether or not it is the stored one.
        currentActivity = null;
    }

    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // A load is requested when an ad is already showing or none is available. The show branch
        // runs only with a fresh ad, nothing on screen, hasShownAd false and no pro version.
        if (isShowing || !isAdAvailable()) {
            loadAd();
        } else if (!hasShownAd && !isProVersion) {
            appOpenAd.setFullScreenContentCallback(new AppOpenFullScreenCallback(this));
            // isShowing is set before show() so that onActivityStarted stops updating
            // currentActivity while the ad is up.
            isShowing = true;
            appOpenAd.show(currentActivity);
        }
        Log.w("TagFancyFonts'", "onStart app open");

    }
}
