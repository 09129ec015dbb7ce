/*
 * A load callback that writes a loaded interstitial into the static AppOpenManager.interstitialAd
 * and sets it to null on failure, so that field reflects the latest load outcome.
 */
package com.priverex.textstyle.fancyfonts.fancy.utils;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialAdLoader extends InterstitialAdLoadCallback {
    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        AppOpenManager.interstitialAd = interstitialAd;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        AppOpenManager.interstitialAd = null;
    }
}
