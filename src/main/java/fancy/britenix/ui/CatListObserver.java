/*
 * Installs a fresh category adapter with view type 0 each time the top-level list changes,
 * replacing recyclerView's adapter and storing it in catAdapter so onItemAction can read positions
 * from it.
 */
package fancy.britenix.ui;

import androidx.lifecycle.Observer;

import com.priverex.textstyle.fancyfonts.fancy.instagram.pojo.BritenixCatData;

import java.util.List;

public final class CatListObserver implements Observer {
	public final BritenixFragment fragment;

	public CatListObserver(BritenixFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onChanged(Object value) {
		List<BritenixCatData> categories = (List<BritenixCatData>) value;
		BritenixCatAdapter adapter = new BritenixCatAdapter(fragment, 0);
		fragment.catAdapter = adapter;
		adapter.categories = categories;
		fragment.recyclerView.setAdapter(adapter);
	}
}
