/*
 * On any lock update, whatever its value, clears greyed and redraws every tag row, so titles lose
 * the grey colour and taps share again.
 */
package fancy.britenix.ui;

import androidx.lifecycle.Observer;

public final class ResetLockObserver implements Observer {
	public final BritenixFragment fragment;

	public ResetLockObserver(BritenixFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onChanged(Object value) {
		fragment.tagAdapter.greyed = false;
		fragment.tagAdapter.notifyDataSetChanged();
	}
}
