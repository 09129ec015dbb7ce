package app.ui;

import android.content.Context;

import com.priverex.textstyle.fancyfonts.fancy.datastore.AppDatabase;

/**
 * Runs after a pro purchase: unlocks every style row, then every britenix category; if the second
 * update fails, the first has already happened.
 */
public final class ClearDatabaseTask implements Runnable {
    public final Context activity;

    @Override
    public final void run() {
        Context rewardDialogActivity = this.activity;
        AppDatabase.getInstance(rewardDialogActivity).textDecoratorDao().unlockAll();
        AppDatabase.getInstance(rewardDialogActivity).britenixCatDao().clearLocks();
    }

    public ClearDatabaseTask(Context rewardDialogActivity) {
        this.activity = rewardDialogActivity;
    }
}
