/*
 * On each change of the observed Integer, logs the value and queues an IdsUpdateTask for the fixed
 * array {0, 1} on the repository's executor. The observed number only reaches the log and never
 * changes the task.
 */
package app.decorate;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.db.AppRepository;
import app.db.IdsUpdateTask;

import com.priverex.textstyle.fancyfonts.fancy.FancyFontsFragment;

public final class LockStateObserver implements Observer
{
    public final FancyFontsFragment activity;

    public LockStateObserver(FancyFontsFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object obj) {
        FancyFontsFragment activity = this.activity;
        Integer num = (Integer) obj;
        Log.e("TagFancyFonts'", "Updated locked data:" + num);
        // The repository is reached through the fragment's view model, which must already be set
        // when the observer fires.
        AppRepository appRepository = activity.viewModel.repository;
        appRepository.executor.execute(new IdsUpdateTask(appRepository, new int[]{0, 1}));
    }
}
