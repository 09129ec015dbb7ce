package fancy.britenix.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;
import androidx.fragment.app.l_2;
import androidx.lifecycle.a0_2;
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
import app.db.LoadTagsTask;

import activity.ActivityOwner;
import app.fancy.helpers.ShareUtils;

/**
 * Shows one of three lists chosen by x: the top-level categories when x is null, a category's sub
 * categories for a "cat" key, or a sub category's tags for a "subcat" key.
 */
public class BritenixFragment extends l_2 implements BritenixActionListener {
	public static final int DEFAULT_MODE = 0;
	public Context context;
	public RecyclerView recyclerView;
	public BritenixCatAdapter catAdapter;
	public TagAdapter tagAdapter;

	@Override
	public void L() {
		super.L();
		if (x == null) {
			BritenixViewModel viewModel = new a0_2(this).a(BritenixViewModel.class);
			viewModel.database.categories.i(this);
			viewModel.database.categories.d(H(), new CatListObserver(this));
			AppRepository repository = viewModel.database;
			repository.executor.execute(new CategoryLoadTask(repository));
		} else if (x.containsKey("cat")) {
			int catId = x.getInt("cat");
			Log.e("TagFancyFonts'", "Cat name:" + catId);
			BritenixViewModel viewModel = new a0_2(this).a(BritenixViewModel.class);
			viewModel.database.subCategories.i(this);
			viewModel.database.subCategories.d(H(), new SubCatListObserver(this));
			AppRepository repository = viewModel.database;
			repository.executor.execute(new LoadSubCatTask(repository, catId));
			BritenixViewModel lockViewModel = new a0_2(this).a(BritenixViewModel.class);
			lockViewModel.database.lockUpdates.i(this);
			// Any lock update reloads this category's sub categories through the same repository.
			lockViewModel.database.lockUpdates.d(H(), new SubCatUpdateObserver(catId, viewModel));
		} else if (x.containsKey("subcat")) {
			int subCatId = x.getInt("subcat");
			Log.e("TagFancyFonts'", "Content Cat name:" + subCatId);
			BritenixViewModel viewModel = new a0_2(this).a(BritenixViewModel.class);
			// recyclerView is assigned in Q, so this relies on Q having run before L; tagAdapter
			// has to exist before lock updates or tag clicks arrive.
			tagAdapter = new TagAdapter(this);
			recyclerView.setAdapter(tagAdapter);
			viewModel.database.tags.i(this);
			viewModel.database.tags.d(H(), new DecoratorListObserver(this, 1));
			AppRepository repository = viewModel.database;
			repository.executor.execute(new LoadTagsTask(repository, subCatId));
			BritenixViewModel lockViewModel = new a0_2(this).a(BritenixViewModel.class);
			lockViewModel.database.lockUpdates.i(this);
			// A lock update clears the grey state of this tag list.
			lockViewModel.database.lockUpdates.d(H(), new ResetLockObserver(this));
		}
	}

	@Override
	public void N(Context context) {
		super.N(context);
		// The stored context is cast to ActivityOwner and to Activity, so the host has to be both.
		this.context = context;
	}

	@Override
	public View Q(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_britenix_view, container, false);
		ChipGroup group = view.findViewById(R.id.britenixGroup);
		recyclerView = view.findViewById(R.id.recyclerView);

		return view;
	}

	/**
	 * Action 0 opens a category's sub categories, 1 opens a sub category's tags after offering an
	 * app-open ad, and 2 shares the decrypted tag text.
	 */
	public void onItemAction(int pos, int action) {
		if (action == 0) {
			FragmentManager fm = ((ActivityOwner) context).getSupportFragmentManager();
			a_2 ft = new a_2(fm);
			int catId = catAdapter.categories.get(pos).getCatId();
			Bundle b = new Bundle();
			b.putInt("cat", catId);
			l_2 fragment = new BritenixFragment();
			fragment.q0(b);
			ft.g(R.id.container, fragment, "britenix");
			ft.c();
			ft.e();
		} else if (action == 1) {
			MyApplication.from((Activity) context).showAppOpenAdIfReady();
			FragmentManager fm = ((ActivityOwner) context).getSupportFragmentManager();
			a_2 ft = new a_2(fm);
			int catId = catAdapter.categories.get(pos).getCatId();
			int lock = catAdapter.categories.get(pos).getIsLocked();
			Bundle b = new Bundle();
			b.putInt("subcat", catId);
			b.putInt("lock", lock);
			l_2 fragment = new BritenixFragment();
			fragment.q0(b);
			ft.g(R.id.container, fragment, "britenix");
			ft.c();
			ft.e();
		} else if (action == 2) {
			String text = "";
			try {
				text = tagAdapter.cipher.decrypt(tagAdapter.tags.get(pos).content);
			} catch (NoSuchAlgorithmException | InvalidKeySpecException | IOException | InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException | NoSuchPaddingException e) {
				// an undecryptable tag is shared as empty text
			}
			ShareUtils.shareText(context, text);
		}
	}
}
