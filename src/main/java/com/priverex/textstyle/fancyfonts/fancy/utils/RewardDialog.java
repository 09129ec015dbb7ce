/*
 * Dialog offering a rewarded ad: it inflates a close button, a watch button and a progress view,
 * and loadAndShow fetches the ad from the argument's unit. A loaded ad is shown with
 * rewardListener and the dialog closes; a failed load hides the progress and enables the button
 * again.
 */
package com.priverex.textstyle.fancyfonts.fancy.utils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.priverex.textstyle.fancyfonts.R;

import app.ui.SwitchClickListener;

/**
 * Full-screen offer to unlock a locked item (argument "id") by watching a rewarded ad from the unit
 * in argument "adId". The reward goes to rewardListener.
 */
public final class RewardDialog extends DialogFragment {
    /**
     * Must be set by the caller before an ad loads, since it is the listener handed to the ad's
     * show call.
     */
    public OnUserEarnedRewardListener rewardListener;
    public View progressBar;
    public View confirmButton;
    /**
     * The listener that starts loadAndShow; the watch button itself gets a SwitchClickListener
     * with index 3.
     */
    public View.OnClickListener watchAdsButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_reward, container, false);
        progressBar = root.findViewById(R.id.progress);
        confirmButton = root.findViewById(R.id.button_watch_ad);
        root.findViewById(R.id.button_close).setOnClickListener(v -> dismiss());
        watchAdsButton = v -> loadAndShow();
        // Runs after watchAdsButton is assigned, so the field is already set when this button is
        // wired.
        confirmButton.setOnClickListener(new SwitchClickListener(this, 3));
        return root;
    }

    // Shows the progress until the ad is there; without an ad the offer can be tried again.
    public void loadAndShow() {
        progressBar.setVisibility(View.VISIBLE);
        // Disabled while a load is pending, so a second tap cannot start a second load.
        confirmButton.setEnabled(false);
        // requireArguments throws when the dialog was created without arguments, so "adId" must be
        // supplied by whoever shows it.
        String adId = requireArguments().getString("adId");
        RewardedAd.load(requireContext(), adId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                // The load can finish after the dialog has left its activity; isAdded guards
                // requireActivity, which would throw then.
                if (isAdded()) {
                    ad.show(requireActivity(), rewardListener);
                    dismiss();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // The same guard keeps the views from being changed after the dialog has been
                // removed.
                if (isAdded()) {
                    progressBar.setVisibility(View.GONE);
                    confirmButton.setEnabled(true);
                }
            }
        });
    }
}
