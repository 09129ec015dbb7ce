package fancy.britenix.ui;

import androidx.lifecycle.r_2;

/**
 * Any lock update clears greyed on the tag adapter; the value is ignored.
 */
public final class ResetLockObserver implements r_2 {
	public final BritenixFragment fragment;

	public ResetLockObserver(BritenixFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(Object value) {
		fragment.tagAdapter.greyed = false;
		fragment.tagAdapter.d();
	}
}
