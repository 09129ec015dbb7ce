/*
 * Ignores the update's value and queues another LoadSubCatTask for its fixed catId on the
 * repository executor, so that category's sub categories are loaded again each time lock updates
 * change.
 */
package fancy.britenix.ui;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.db.AppRepository;
import app.db.BritenixViewModel;
import app.db.LoadSubCatTask;

public final class SubCatUpdateObserver implements Observer {
	public final int catId;
	public final BritenixViewModel viewModel;

	public SubCatUpdateObserver(int catId, BritenixViewModel viewModel) {
		this.catId = catId;
		this.viewModel = viewModel;
	}

	@Override
	public void onChanged(Object value) {
		Log.e("TagFancyFonts'", "Updating sub cat:" + catId);
		AppRepository repository = viewModel.database;
		repository.executor.execute(new LoadSubCatTask(repository, catId));
	}
}
