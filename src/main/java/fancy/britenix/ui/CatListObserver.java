package fancy.britenix.ui;

import androidx.lifecycle.r_2;

import com.priverex.textstyle.fancyfonts.fancy.instagram.pojo.BritenixCatData;

import java.util.List;

/**
 * Each delivered list builds a new adapter with view type 0 and swaps it into the fragment's list.
 */
public final class CatListObserver implements r_2 {
	public final BritenixFragment fragment;

	public CatListObserver(BritenixFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void a(Object value) {
		List<BritenixCatData> categories = (List<BritenixCatData>) value;
		BritenixCatAdapter adapter = new BritenixCatAdapter(fragment, 0);
		fragment.catAdapter = adapter;
		adapter.categories = categories;
		fragment.recyclerView.setAdapter(adapter);
	}
}
