/*
 * Reacts to the full-screen lifecycle of an app-open ad owned by an AppOpenManager. When the ad is
 * dismissed or fails to show, it clears the manager's ad reference and resets the shared static
 * isShowing flag, then asks the manager to load a new ad. When the ad is shown, it only logs.
 */
package app.fancy.helpers;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.priverex.textstyle.fancyfonts.fancy.utils.AppOpenManager;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final AppOpenManager appOpenManager;
    public AppOpenFullScreenCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        // A shown full-screen ad cannot be shown again, so the reference is dropped before loadAd
        // requests a replacement.
        this.appOpenManager.appOpenAd = null;
        AppOpenManager.isShowing = false;
        InterstitialAd interstitialAd = AppOpenManager.interstitialAd;
        Log.d("TagFancyFonts'", "onAdDismissedFullScreenContent.");
        this.appOpenManager.loadAd();
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // This is the same reset as on dismissal, so a failed show leaves isShowing false rather
        // than stuck at true.
        this.appOpenManager.appOpenAd = null;
        AppOpenManager.isShowing = false;
        InterstitialAd interstitialAd = AppOpenManager.interstitialAd;
        StringBuilder sb = new StringBuilder();
        sb.append("onAdFailedToShowFullScreenContent: ");
        sb.append(adError.getMessage());
        Log.d("TagFancyFonts'", sb.toString());
        this.appOpenManager.loadAd();
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        InterstitialAd interstitialAd = AppOpenManager.interstitialAd;
        Log.d("TagFancyFonts'", "onAdShowedFullScreenContent.");
    }
}
