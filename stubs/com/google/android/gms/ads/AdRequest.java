// Stand-in for the Google Mobile Ads SDK (AdMob), which is not served here: no ad ever fills.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
