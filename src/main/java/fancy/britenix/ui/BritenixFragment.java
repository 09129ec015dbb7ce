/*
 * Drives three levels of browsing with one fragment class: categories, the sub categories of a
 * category, and the tags of a sub category, each level opened as a new instance through a replace
 * transaction on the back stack. onActivityCreated picks the level from its arguments, registers a
 * LiveData observer on the shared AppRepository and queues a load task on the repository's
 * executor; the observer then installs an adapter on recyclerView. Row taps come back through
 * onItemAction, whose action code says whether to open sub categories, open tags, or share a
 * decrypted tag.
 */
package fancy.britenix.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.priverex.textstyle.fancyfonts.R;
import com.priverex.textstyle.fancyfonts.fancy.MyApplication;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import app.decorate.DecoratorListObserver;

import app.db.AppRepository;
import app.db.CategoryLoadTask;
import app.db.BritenixViewModel;
import app.db.LoadSubCatTask;
import app.db.LoadBritenixTask;

import androidx.fragment.app.FragmentActivity;
import app.fancy.helpers.ShareUtils;

/**
 * Shows one of three lists chosen by the arguments: the top-level categories when they are null, a category's sub
 * categories for a "cat" key, or a sub category's tags for a "subcat" key.
 */
public class BritenixFragment extends Fragment implements BritenixActionListener {
	public static final int DEFAULT_MODE = 0;
	public Context context;
	public RecyclerView recyclerView;
	public BritenixCatAdapter catAdapter;
	public TagAdapter tagAdapter;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (getArguments() == null) {
			BritenixViewModel viewModel = new ViewModelProvider(this).get(BritenixViewModel.class);
			viewModel.database.britenixCategories.removeObservers(this);
			// Observing with getViewLifecycleOwner ties the observer to the view, so it stops when
			// the view is destroyed while this fragment waits on the back stack.
			viewModel.database.britenixCategories.observe(getViewLifecycleOwner(), new CatListObserver(this));
			AppRepository repository = viewModel.database;
			repository.executor.execute(new CategoryLoadTask(repository));
		} else if (getArguments().containsKey("cat")) {
			int catId = getArguments().getInt("cat");
			Log.e("TagFancyFonts'", "Cat name:" + catId);
			BritenixViewModel viewModel = new ViewModelProvider(this).get(BritenixViewModel.class);
			viewModel.database.britenixSubCategories.removeObservers(this);
			viewModel.database.britenixSubCategories.observe(getViewLifecycleOwner(), new SubCatListObserver(this));
			AppRepository repository = viewModel.database;
			repository.executor.execute(new LoadSubCatTask(repository, catId));
			// ViewModelProvider(this) returns the same BritenixViewModel for the same fragment and
			// class, so lockViewModel and viewModel share one database.
			BritenixViewModel lockViewModel = new ViewModelProvider(this).get(BritenixViewModel.class);
			lockViewModel.database.lockUpdates.removeObservers(this);
			// Each lock update queues the sub category load for this catId again.
			lockViewModel.database.lockUpdates.observe(getViewLifecycleOwner(), new SubCatUpdateObserver(catId, viewModel));
		} else if (getArguments().containsKey("subcat")) {
			int subCatId = getArguments().getInt("subcat");
			Log.e("TagFancyFonts'", "Content Cat name:" + subCatId);
			BritenixViewModel viewModel = new ViewModelProvider(this).get(BritenixViewModel.class);
			// recyclerView is assigned in onCreateView, so this relies on it having run before onActivityCreated; tagAdapter
			// has to exist before lock updates or tag clicks arrive.
			tagAdapter = new TagAdapter(this);
			recyclerView.setAdapter(tagAdapter);
			viewModel.database.britenixItems.removeObservers(this);
			viewModel.database.britenixItems.observe(getViewLifecycleOwner(), new DecoratorListObserver(this, 1));
			AppRepository repository = viewModel.database;
			repository.executor.execute(new LoadBritenixTask(repository, subCatId));
			BritenixViewModel lockViewModel = new ViewModelProvider(this).get(BritenixViewModel.class);
			lockViewModel.database.lockUpdates.removeObservers(this);
			// A lock update clears greyed on tagAdapter, which exists by this point because it is
			// created earlier in this branch.
			lockViewModel.database.lockUpdates.observe(getViewLifecycleOwner(), new ResetLockObserver(this));
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The stored context is cast to FragmentActivity and to Activity, so the host has to be both.
		this.context = context;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_britenix_view, container, false);
		ChipGroup group = view.findViewById(R.id.britenixGroup);
		recyclerView = view.findViewById(R.id.recyclerView);

		return view;
	}

	/**
	 * Action 0 comes from a category row, 1 from a sub category row and 2 from a tag row; pos
	 * indexes catAdapter's list for 0 and 1 and tagAdapter's list for 2, so the matching adapter
	 * has to be installed when the tap arrives.
	 */
	public void onItemAction(int pos, int action) {
		if (action == 0) {
			FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			// The tapped category's id becomes the new fragment's "cat" argument, which selects
			// the sub category branch in its onActivityCreated.
			int catId = catAdapter.categories.get(pos).getCatId();
			Bundle b = new Bundle();
			b.putInt("cat", catId);
			Fragment fragment = new BritenixFragment();
			fragment.setArguments(b);
			// Replacing inside the container and adding to the back stack lets Back return to this
			// list; every level uses the same tag "britenix".
			ft.replace(R.id.container, fragment, "britenix");
			ft.addToBackStack(null);
			ft.commit();
		} else if (action == 1) {
			// The interstitial is offered only on this path, before the tag level opens.
			MyApplication.from((Activity) context).showInterstitialIfReady();
			FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			int catId = catAdapter.categories.get(pos).getCatId();
			int lock = catAdapter.categories.get(pos).getIsLocked();
			Bundle b = new Bundle();
			// The sub category's own id goes under "subcat", and its lock flag is sent along under
			// "lock".
			b.putInt("subcat", catId);
			b.putInt("lock", lock);
			Fragment fragment = new BritenixFragment();
			fragment.setArguments(b);
			ft.replace(R.id.container, fragment, "britenix");
			ft.addToBackStack(null);
			ft.commit();
		} else if (action == 2) {
			String text = "";
			try {
				// Uses the adapter's cipher on the same stored content that the row shows, so the
				// shared text matches what the user saw.
				text = tagAdapter.cipher.decrypt(tagAdapter.tags.get(pos).content);
			} catch (NoSuchAlgorithmException | InvalidKeySpecException | IOException | InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException | NoSuchPaddingException e) {
				// an undecryptable tag is shared as empty text
			}
			ShareUtils.shareText(context, text);
		}
	}
}
