package rewards;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.priverex.textstyle.fancyfonts.fancy.utils.RewardDialog;

import app.db.AppRepository;
import fancy.britenix.ui.BritenixFragment;

/**
 * The reward of the britenix unlock dialog: the categories are unlocked and lockUpdates tells the
 * open lists to reload and ungrey.
 */
public final class RewardDialogCallback implements OnUserEarnedRewardListener {
    public final BritenixFragment fragment;
    public final RewardDialog dialog;
    public final int kind;

    public RewardDialogCallback(BritenixFragment fragment, RewardDialog dialog, int kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        AppRepository repository = AppRepository.getInstance(fragment.context);
        // The category the dialog was opened for ("id") goes out with the update.
        Integer catId = Integer.valueOf(dialog.requireArguments().getString("id"));
        repository.executor.execute(() -> {
            repository.database.britenixCatDao().clearLocks();
            repository.lockUpdates.postValue(catId);
        });
    }
}
