/*
 * Runs when the user earns a rewarded ad's reward. It shows a "font unlocked" snackbar anchored on
 * the keyboard toggle, unlocks the captured font through AppRepository, and asks the application's
 * rewarded ad manager to load an ad.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.material.snackbar.Snackbar;
import com.priverex.textstyle.fancyfonts.R;
import com.priverex.textstyle.fancyfonts.fancy.MyApplication;
import com.priverex.textstyle.fancyfonts.fancy.fonts.BaseAppFontsActivity;

import java.util.Objects;

import app.db.AppRepository;
import app.db.FontItem;

public final class RewardListener implements OnUserEarnedRewardListener {
  public final BaseAppFontsActivity activity;
  public final FontItem font;

  public RewardListener(BaseAppFontsActivity baseAppFontsActivity, FontItem fontItem) {
    this.activity = baseAppFontsActivity;
    this.font = fontItem;
  }

  public final void onUserEarnedReward(RewardItem rewardItem) {
    // The RewardItem is never examined, so any earned reward unlocks the font.
    BaseAppFontsActivity baseAppFontsActivity = this.activity;
    // The id becomes a string for the log and is parsed back for unlockFont, so the same number
    // reaches it: 12 becomes "12" and then 12 again.
    String valueOf = String.valueOf(this.font.id);
    Objects.requireNonNull(baseAppFontsActivity);
    Log.e("TagFancyFonts'", "Base App: Reward received in text:" + valueOf);
    Snackbar.make(baseAppFontsActivity.toggleKeyboardIcon, baseAppFontsActivity.getString(R.string.font_unlocked), Snackbar.LENGTH_SHORT).show();
    AppRepository.getInstance(baseAppFontsActivity).unlockFont(Integer.parseInt(valueOf));
    int versionCode = MyApplication.VERSION_CODE;
    ((MyApplication) baseAppFontsActivity.getApplication()).rewardedAdManager.loadAd();
  }
}
