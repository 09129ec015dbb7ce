/*
 * Click listener that picks its action from switching_field. Case 0 sets ad type 0 on the
 * application settings and starts their load from a RewardDialogActivity, reporting to
 * DialogLoadCallback. Case 1 passes a tapped history row's content to the HistoryAdapter's
 * listener. Case 2 shows an interstitial if one is ready and opens BioPreviewFragment with the
 * InstagramBioActivity's input text. Any other value forwards the click to a RewardDialog's
 * watchAdsButton. target must have the type its case casts to.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.priverex.textstyle.fancyfonts.R;
import com.priverex.textstyle.fancyfonts.fancy.MyApplication;
import com.priverex.textstyle.fancyfonts.fancy.instagram.InstagramBioActivity;
import com.priverex.textstyle.fancyfonts.fancy.utils.RewardDialog;

import java.util.Objects;

import ads.AdAppInstance;
import app.db.HistoryItem2;
import handlers.DialogLoadCallback;

public final class SwitchClickListener implements View.OnClickListener {
    public final int switching_field;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                RewardDialogActivity rewardDialogActivity = (RewardDialogActivity) this.target;
                Objects.requireNonNull(rewardDialogActivity);
                MyApplication myApplication = (MyApplication) rewardDialogActivity.getApplication();
                AdAppInstance settings = myApplication.getSettings();
                settings.adType = 0;
                settings.load(new DialogLoadCallback(rewardDialogActivity));
                return;
            case 1:
                HistoryAdapter historyAdapter = (HistoryAdapter) this.target;
                // With no listener, the click is ignored.
                if (historyAdapter.listener != null) {
                    // The view's tag must be an Integer index into items. A missing tag throws
                    // NullPointerException on unboxing, and an out-of-range index throws from get.
                    int tag = (Integer) view.getTag();
                    HistoryItem2 historyItem = historyAdapter.items.get(tag);
                    historyAdapter.listener.onItemSelected(historyItem.content);
                    return;
                }
                return;
            case 2:
                InstagramBioActivity instagramBioActivity = (InstagramBioActivity) this.target;
                Objects.requireNonNull(instagramBioActivity);
                ((MyApplication) instagramBioActivity.getApplication()).showInterstitialIfReady();
                FragmentManager manager = instagramBioActivity.getSupportFragmentManager();
                String obj = instagramBioActivity.inputEditText.getText().toString();
                BioPreviewFragment bioPreviewFragment = new BioPreviewFragment();
                Bundle bundle = new Bundle();
                // The text goes under "id", the key BioPreviewFragment.onCreate reads, so an empty
                // input gives an empty preview.
                bundle.putString("id", obj);
                bioPreviewFragment.setArguments(bundle);
                bioPreviewFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
                bioPreviewFragment.show(manager, "rewardDialog");
                return;
            default:
                ((RewardDialog) this.target).watchAdsButton.onClick(view);
                return;
        }
    }

    /**
     * The target comes first, then the case index, matching BaseFontsClickListener.
     */
    public SwitchClickListener(Object obj, int i2) {
        this.switching_field = i2;
        this.target = obj;
    }
}
