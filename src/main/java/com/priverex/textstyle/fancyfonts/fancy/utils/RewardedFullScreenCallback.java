package com.priverex.textstyle.fancyfonts.fancy.utils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * A rewarded ad can be shown once: the manager drops it when it shows, and loads the next one when
 * it closes or fails to show.
 */
public final class RewardedFullScreenCallback extends FullScreenContentCallback {
    public final RewardedAdManager manager;

    public RewardedFullScreenCallback(RewardedAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        manager.rewardedAd = null;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        manager.rewardedAd = null;
        manager.loadAd();
    }
}
