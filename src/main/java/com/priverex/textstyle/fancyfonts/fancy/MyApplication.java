package com.priverex.textstyle.fancyfonts.fancy;

import android.app.Activity;
import android.app.Application;

import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.priverex.textstyle.fancyfonts.R;
import com.priverex.textstyle.fancyfonts.fancy.utils.AppOpenManager;
import com.priverex.textstyle.fancyfonts.fancy.utils.RewardedAdManager;

import ads.AdAppInstance;
import app.decorate.AdsInitListener;
import app.fancy.helpers.InterstitialFullScreenCallback;
import app.purchase.PurchaseHelper;

/**
 * The app's Application: holds the ad managers and the purchase helpers for every screen.
 */
public final class MyApplication extends Application {
    // Read into unused locals by some callers; nothing assigns them.
    public static int VERSION_CODE;
    public static int launchMode;
    public static int counter;

    public AppOpenManager appOpenManager;
    public RewardedAdManager rewardedAdManager;
    public AdAppInstance settings;
    public PurchaseHelper purchaseHelper;

    public static MyApplication from(Activity activity) {
        return (MyApplication) activity.getApplication();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before any screen listens, so showing the settings stores nothing new (a tracked key
        // stored then would recreate the screen).
        PreferenceManager.setDefaultValues(this, R.xml.root_preferences, false);
        MobileAds.initialize(this, AdsInitListener.INSTANCE);
        appOpenManager = new AppOpenManager(this, getString(R.string.admob_app_open));
        rewardedAdManager = new RewardedAdManager(this, getString(R.string.admob_rewarded), true);
        settings = new AdAppInstance(this);
        purchaseHelper = new PurchaseHelper(this);
    }

    public AdAppInstance getSettings() {
        return settings;
    }

    public PurchaseHelper getPurchaseHelper() {
        return purchaseHelper;
    }

    // Shows the preloaded interstitial, if there is one, on the activity in front.
    public void showInterstitialIfReady() {
        InterstitialAd interstitialAd = AppOpenManager.interstitialAd;
        if (appOpenManager == null || appOpenManager.isProVersion || interstitialAd == null
                || appOpenManager.currentActivity == null) {
            return;
        }
        interstitialAd.setFullScreenContentCallback(new InterstitialFullScreenCallback(appOpenManager));
        interstitialAd.show(appOpenManager.currentActivity);
    }

    // After a purchase: no more app-open ads or interstitials.
    public void upgradeToPro() {
        if (appOpenManager != null) {
            appOpenManager.isProVersion = true;
        }
        AppOpenManager.interstitialAd = null;
    }
}
