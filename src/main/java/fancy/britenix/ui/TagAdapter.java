/*
 * Fills tag rows for the tag level: each bind decrypts the tag's stored content with a shared
 * CipherHelper and shows it in a single-line, centred marquee title. While greyed is set, titles
 * are grey and TagClickListener opens the reward dialog instead of sharing; ResetLockObserver
 * clears it. The fragment reads cipher and tags so that it can share the same decrypted text that
 * a row shows.
 */
package fancy.britenix.ui;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.priverex.textstyle.fancyfonts.R;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import config.ConfigStore;
import crypto.CipherHelper;
import app.db.Britenix;
import views.ViewUtils;

/**
 * Lists the tags of one sub category; each tag's content is stored encrypted and is decrypted each
 * time onBindViewHolder fills a row.
 */
public final class TagAdapter extends RecyclerView.Adapter {
	public final BritenixActionListener listener;
	public final CipherHelper cipher;
	public boolean greyed = false;

	public List<Britenix> tags;
	public int viewType;

	public TagAdapter(BritenixActionListener listener) {
		this.listener = listener;
		viewType = 2;
		// CipherHelper.instance is created once and reused, but init runs again with the two
		// ConfigStore strings on every adapter construction.
		if (CipherHelper.instance == null) {
			CipherHelper.instance = new CipherHelper();
		}
		cipher = CipherHelper.instance;
		ConfigStore config = ConfigStore.getInstance();
		try {
			cipher.init(config.getString("kKey"), config.getString("kSalt"));
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater li = LayoutInflater.from(parent.getContext());
		return new TagViewHolder(li.inflate(R.layout.tags_expandable_group, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		TagViewHolder viewHolder = (TagViewHolder) holder;
		Britenix tag = tags.get(position);
		try {
			// On a failed decrypt the exception is printed and the title keeps whatever text the
			// view held before.
			viewHolder.titleView.setText(cipher.decrypt(tag.content));
		} catch (NoSuchAlgorithmException | InvalidKeySpecException | IOException | InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException | NoSuchPaddingException e) {
			e.printStackTrace();

		}
		// greyed is applied on every bind, so rows turn back once it is cleared.
		viewHolder.titleView.setTextColor(greyed ? ColorStateList.valueOf(viewHolder.itemView.getResources().getColor(R.color.grey_500)) : viewHolder.plainColors);
		// A new listener each bind captures this position and tag, so a tap reports the row as it
		// was last bound.
		viewHolder.itemView.setOnClickListener(new TagClickListener(this, position, tag));
	}

	@Override
	public int getItemCount() {
		// A null list, before DecoratorListObserver supplies one, counts as zero rows.
		return tags == null ? 0 : tags.size();
	}

	@Override
	public int getItemViewType(int position) {
		// Always 2; onCreateViewHolder ignores the view type and inflates the same layout for
		// every row.
		return viewType;
	}

	public final class TagViewHolder extends RecyclerView.ViewHolder {
		public MaterialTextView titleView;
		public final ColorStateList plainColors;

		public TagViewHolder(View v) {
			super(v);
			titleView = v.findViewById(R.id.titleCat);
			titleView.setGravity(Gravity.CENTER);
			// The layout's colours, which a bind restores once greyed is cleared.
			plainColors = titleView.getTextColors();
			// greyed is also read at creation, so holders made while it is set start grey even
			// before their first bind.
			if (greyed) {
				titleView.setTextColor(titleView.getContext().getResources().getColor(R.color.grey_500));
			}
			titleView.setMaxLines(1);
			titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			// FrameLayout params with centre gravity make the title fill its parent and centre
			// within it.
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			params.gravity = Gravity.CENTER;
			titleView.setLayoutParams(params);
			// Android scrolls a marquee only on a single-line view with MARQUEE ellipsizing, and
			// both are set above before startMarquee runs.
			ViewUtils.startMarquee(titleView);
		}
	}
}
