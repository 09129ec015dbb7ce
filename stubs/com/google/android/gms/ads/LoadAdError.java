// Stand-in for the Google Mobile Ads SDK (AdMob), which is not served here: no ad ever fills.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    // 3 is AdRequest.ERROR_CODE_NO_FILL in the real SDK.
    public static final LoadAdError NO_FILL = new LoadAdError(3, "No fill.");

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
