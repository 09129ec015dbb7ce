/*
 * Forwards a row tap to the fragment, turning the adapter's view type into the action code: 0
 * opens sub categories and 1 opens tags; any other view type does nothing.
 */
package fancy.britenix.ui;

import android.view.View;

public final class CategoryClickListener implements View.OnClickListener {
	public final BritenixCatAdapter adapter;
	public final int pos;

	public CategoryClickListener(BritenixCatAdapter adapter, int pos) {
		this.adapter = adapter;
		this.pos = pos;
	}

	@Override
	public void onClick(View v) {
		// view type 0 lists categories, 1 lists sub categories
		if (adapter.viewType == 0) {
			((BritenixFragment) adapter.listener).onItemAction(pos, 0);
		} else if (adapter.viewType == 1) {
			((BritenixFragment) adapter.listener).onItemAction(pos, 1);
		}
	}
}
