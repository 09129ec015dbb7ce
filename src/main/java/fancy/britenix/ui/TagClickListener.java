/*
 * Handles a tap on a tag row: while the adapter is not greyed the fragment shares the tag's text
 * through onItemAction with action 2; otherwise a full-screen RewardDialog opens for the tag's
 * category, using the rewarded ad unit from resources.
 */
package fancy.britenix.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.priverex.textstyle.fancyfonts.R;
import com.priverex.textstyle.fancyfonts.fancy.utils.RewardDialog;

import androidx.fragment.app.FragmentActivity;
import app.db.Britenix;
import rewards.RewardDialogCallback;

public final class TagClickListener implements View.OnClickListener {
	public final TagAdapter adapter;
	public final int pos;
	public final Britenix tag;

	public TagClickListener(TagAdapter adapter, int pos, Britenix tag) {
		this.adapter = adapter;
		this.pos = pos;
		this.tag = tag;
	}

	@Override
	public void onClick(View v) {
		if (!adapter.greyed) {
			((BritenixFragment) adapter.listener).onItemAction(pos, 2);
		} else {
			// greyed tags open the rewarded ad dialog for their category
			int catId = tag.catId;
			BritenixFragment fragment = (BritenixFragment) adapter.listener;
			FragmentManager fm = ((FragmentActivity) fragment.context).getSupportFragmentManager();
			// The dialog receives the category id as a string under "id" and the ad unit string
			// under "adId".
			String id = String.valueOf(catId);
			String adId = fragment.getString(R.string.admob_britenix_rewarded);
			RewardDialog dialog = new RewardDialog();
			Bundle bundle = new Bundle();
			bundle.putString("id", id);
			bundle.putString("adId", adId);
			dialog.setArguments(bundle);
			dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFullScreen_Solarised_Dark);
			dialog.show(fm, "rewardDialog");
			// rewardListener is set after show(), but show only commits a fragment transaction
			// that runs later, so the field is in place before the dialog's views are created.
			dialog.rewardListener = new RewardDialogCallback(fragment, dialog, 2);
		}
	}
}
