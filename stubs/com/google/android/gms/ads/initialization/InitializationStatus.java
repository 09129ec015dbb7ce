// Stand-in for the Google Mobile Ads SDK (AdMob), which is not served here: no ad ever fills.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, Object> getAdapterStatusMap();
}
