package handlers;

import android.os.AsyncTask;

import com.priverex.textstyle.fancyfonts.fancy.MyApplication;

import app.britenix.callback.ResultListener;
import app.ui.ClearDatabaseTask;
import app.ui.RewardDialogActivity;
import result.LoadResult;

/**
 * Result of the "go pro" purchase started from a reward dialog screen. Only a null result, a
 * successful purchase, is acted on: the pro unlock runs in the background and the app turns pro.
 */
public final class DialogLoadCallback implements ResultListener {
    public final RewardDialogActivity activity;

    public DialogLoadCallback(RewardDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(LoadResult loadResult) {
        if (loadResult == null) {
            AsyncTask.execute(new ClearDatabaseTask(activity));
            ((MyApplication) activity.getApplication()).upgradeToPro();
        }
    }
}
