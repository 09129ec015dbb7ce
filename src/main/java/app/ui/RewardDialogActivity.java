/*
 * Base activity that shows a bottom-anchored, full-window subscribe dialog. The go-pro text starts
 * the purchase flow through SwitchClickListener case 0. The watch-ads row is shown only while a
 * rewarded ad is loaded, and its clicks go to DispatchClickListener. The listener passed to
 * showRewardDialog is stored in rewardListener.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.priverex.textstyle.fancyfonts.R;
import com.priverex.textstyle.fancyfonts.fancy.MyApplication;

import app.accessibility.DispatchClickListener;

public abstract class RewardDialogActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    public OnUserEarnedRewardListener rewardListener;

    public RelativeLayout watchAdsLayout;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    public final void showRewardDialog(OnUserEarnedRewardListener onUserEarnedRewardListener) {
        // The listener is stored before the window check, so it is replaced even when the dialog
        // never shows.
        this.rewardListener = onUserEarnedRewardListener;
        Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(1);
        dialog.setCancelable(true);
        // Without a window, nothing is set up or shown.
        if (dialog.getWindow() != null) {
            // ColorDrawable(0) is fully transparent. Gravity 80 is Gravity.BOTTOM, and clearing
            // bit 2 removes FLAG_DIM_BEHIND.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            Window window = dialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            attributes.gravity = 80;
            attributes.flags &= -3;
            window.setAttributes(attributes);
            // This overrides the earlier setCancelable(true), so neither an outside touch nor a
            // cancel closes the dialog; BackKeyDismissListener dismisses it on the back key
            // instead.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_subscribe);
            TextView textView = dialog.findViewById(R.id.text_view_go_pro);
            this.watchAdsLayout = dialog.findViewById(R.id.relative_layout_watch_ads);
            if (((MyApplication) getApplication()).rewardedAdManager.isAdLoaded()) {
                // 0 is View.VISIBLE and 8 is View.GONE.
                this.watchAdsLayout.setVisibility(0);
            } else {
                this.watchAdsLayout.setVisibility(8);
            }
            this.watchAdsLayout.setOnClickListener(new DispatchClickListener(this, dialog, 1));
            textView.setOnClickListener(new SwitchClickListener(this, 0));
            dialog.setOnKeyListener(new BackKeyDismissListener(dialog));
            dialog.show();
        }
    }
}
