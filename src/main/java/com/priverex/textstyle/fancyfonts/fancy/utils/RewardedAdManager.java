/*
 * Keeps at most one loaded rewarded ad and shows it over the most recently started or resumed
 * activity, which it tracks through lifecycle callbacks registered on the application. loadAd
 * requests an ad unless one is already held. On success it stores the ad and attaches a
 * RewardedFullScreenCallback bound to this manager; on failure it clears the field. showAd passes
 * the caller's reward listener to the ad.
 */
package com.priverex.textstyle.fancyfonts.fancy.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.priverex.textstyle.fancyfonts.fancy.MyApplication;

public class RewardedAdManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public RewardedAd rewardedAd;
    public final MyApplication app;
    public final String adUnitId;
    public Activity currentActivity;

    public RewardedAdManager(MyApplication application, String adId, boolean isLoadNow) {
        app = application;
        adUnitId = adId;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // With isLoadNow false, nothing is requested until someone calls loadAd.
        if (isLoadNow) loadAd();
    }

    public final void loadAd() {
        // Only a held ad blocks a new request. There is no in-flight flag, so each call made
        // before a load returns sends its own request, and the callback that arrives last sets the
        // field.
        if (isAdLoaded()) {
            return;
        }

        AdRequest request = new AdRequest.Builder().build();
        RewardedAd.load(app, adUnitId, request, new RewardedAdLoadCallback() {
            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                rewardedAd = null;
            }

            @Override
            public final void onAdLoaded(RewardedAd rewardedAd) {
                RewardedAdManager.this.rewardedAd = rewardedAd;
                // The content callback is attached as soon as the ad arrives, so it is in place
                // before any showAd call.
                RewardedAdManager.this.rewardedAd.setFullScreenContentCallback(new RewardedFullScreenCallback(RewardedAdManager.this));
            }
        });
    }

    public final boolean isAdLoaded(){
        return rewardedAd != null;
    }

    public final boolean isAdReady() {
        return isAdLoaded();
    }

    public final void showAd(OnUserEarnedRewardListener onUserEarnedRewardListener){
        Log.e("TagFancyFonts'", "Showing rewarded ad:"+(currentActivity==null));
        // Without a loaded ad or a listener the call does nothing and no reward callback follows.
        // currentActivity may still be null here, which the log line above records.
        if (rewardedAd != null && onUserEarnedRewardListener != null && app!=null) {
            rewardedAd.show(currentActivity, onUserEarnedRewardListener);
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Log.e("TagFancyFonts'", "onActivityStarted called:: "+activity.getLocalClassName());

        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Both the started and resumed callbacks update currentActivity, so it follows the last
        // activity to come forward.
        currentActivity = activity;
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
        // Only the current activity's destruction clears the reference.
        if (activity == currentActivity) currentActivity = null;
    }
}
