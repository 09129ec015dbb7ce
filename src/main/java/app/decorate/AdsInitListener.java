/*
 * Shared singleton callback for the ads SDK's initialization-complete event. It reads the
 * application's version code and does nothing with the reported status.
 */
package app.decorate;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.priverex.textstyle.fancyfonts.fancy.MyApplication;

public final class AdsInitListener implements OnInitializationCompleteListener {
  public static final AdsInitListener INSTANCE = new AdsInitListener();

  @Override
  public final void onInitializationComplete(InitializationStatus initializationStatus) {
    int versionCode = MyApplication.VERSION_CODE;
  }
}
