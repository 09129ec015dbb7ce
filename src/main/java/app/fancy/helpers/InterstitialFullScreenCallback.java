/*
 * Tracks an interstitial ad's full-screen lifecycle for AppOpenManager. Once the ad is shown, the
 * shared static interstitialAd is cleared because a shown ad cannot be reused. On dismissal a new
 * interstitial is requested. A failed show only logs, so the ad reference stays in place.
 */
package app.fancy.helpers;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.priverex.textstyle.fancyfonts.fancy.utils.AppOpenManager;

public final class InterstitialFullScreenCallback extends FullScreenContentCallback {
    public final AppOpenManager appOpenManager;

    public InterstitialFullScreenCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
        // Reloading on dismissal rather than on show means the next request starts only after the
        // user closes the current ad.
        this.appOpenManager.loadInterstitialAd();
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        AppOpenManager.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
