/*
 * Hosts the Britenix font list in a fragment and, when a font item is picked, offers a rewarded ad
 * whose earned reward unlocks that font. onCreate sets the layout, installs the toolbar as the
 * action bar and puts a BritenixFragment into the container. onItemSelected passes a reward
 * listener to the inherited showRewardDialog. That listener shows a short confirmation, unlocks
 * the font by its id through the repository and requests the next rewarded ad.
 */
package com.priverex.textstyle.fancyfonts.fancy.britenix;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import app.db.AppRepository;
import app.db.FontItem;
import app.ui.RewardDialogActivity;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.material.snackbar.Snackbar;
import com.priverex.textstyle.fancyfonts.R;
import com.priverex.textstyle.fancyfonts.fancy.FontStyleAdapter;
import com.priverex.textstyle.fancyfonts.fancy.MyApplication;

import fancy.britenix.ui.BritenixFragment;

public class BritenixActivity extends RewardDialogActivity implements FontStyleAdapter.OnItemSelectedListener {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_britenix);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        FragmentManager fragmentManager = getSupportFragmentManager();
        // replace() runs on every onCreate, including after a configuration change, so any
        // fragment restored into the container is swapped for a new one.
        fragmentManager.beginTransaction().replace(R.id.container, new BritenixFragment(), "britenix").commit();

    }

    @Override
    public final void onItemSelected(FontItem fontItem, int position) {
        showRewardDialog(new OnUserEarnedRewardListener() {
            @Override
            public final void onUserEarnedReward(RewardItem rewardItem) {
                Snackbar.make(
                        BritenixActivity.this.findViewById(R.id.toolbar),
                        BritenixActivity.this.getString(R.string.font_unlocked),
                        Snackbar.LENGTH_SHORT
                ).show();
                // The unlock runs only inside the earned-reward callback, so a user who closes the
                // ad without earning the reward leaves the font locked.
                AppRepository.getInstance(BritenixActivity.this).unlockFont(fontItem.id);
                // RewardedAdManager.loadAd returns at once while its rewardedAd field is still
                // non-null, so this request only takes effect once that field has been cleared.
                MyApplication.from(BritenixActivity.this).rewardedAdManager.loadAd();
            }
        });
    }
}
