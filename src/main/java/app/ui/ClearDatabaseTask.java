package app.ui;

import com.priverex.textstyle.fancyfonts.fancy.datastore.AppDatabase;

/**
 * Empties the history table, then the saved table; if the second delete fails, the first has
 * already happened.
 */
public final class ClearDatabaseTask implements Runnable {
    public final RewardDialogActivity activity;

    @Override
    public final void run() {
        RewardDialogActivity rewardDialogActivity = this.activity;
        AppDatabase.getInstance(rewardDialogActivity).historyDao().deleteAll();
        AppDatabase.getInstance(rewardDialogActivity).savedDao().deleteAll();
    }

    public ClearDatabaseTask(RewardDialogActivity rewardDialogActivity) {
        this.activity = rewardDialogActivity;
    }
}
