/*
 * Shows a list of BritenixCatData rows, each with a title and a lock icon, and turns a row tap
 * into a CategoryClickListener that reports the position back to the listener. One adapter class
 * serves both the category and the sub category level; the viewType given at construction, 0 or 1,
 * decides which action a tap sends. The list is assigned to categories after construction by an
 * observer, so the adapter reports no rows until then.
 */
package fancy.britenix.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.priverex.textstyle.fancyfonts.R;
import com.priverex.textstyle.fancyfonts.fancy.instagram.pojo.BritenixCatData;

import java.util.List;

public final class BritenixCatAdapter extends RecyclerView.Adapter {
	public final BritenixActionListener listener;

	public List<BritenixCatData> categories;
	public int viewType;

	public BritenixCatAdapter(BritenixActionListener listener, int viewType) {
		this.listener = listener;
		this.viewType = viewType;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater li = LayoutInflater.from(parent.getContext());
		return new CategoryViewHolder(li.inflate(R.layout.britenix_row, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
		// Only a lock flag of exactly 1 shows the icon; any other value hides it with GONE, so the
		// row keeps no space for it.
		if (categories.get(position).getIsLocked() == 1) {
			viewHolder.lockIcon.setVisibility(View.VISIBLE);
		} else {
			viewHolder.lockIcon.setVisibility(View.GONE);
		}
		viewHolder.titleView.setText(categories.get(position).getCatName());
		// The listener captures the position at bind time.
		viewHolder.itemView.setOnClickListener(new CategoryClickListener(this, position));
	}

	@Override
	public int getItemCount() {
		// A null list, before an observer assigns one, counts as zero rows.
		return categories == null ? 0 : categories.size();
	}

	@Override
	public int getItemViewType(int position) {
		return viewType;
	}

	public final class CategoryViewHolder extends RecyclerView.ViewHolder {
		public MaterialTextView titleView;
		public ImageView lockIcon;

		public CategoryViewHolder(View v) {
			super(v);
			titleView = v.findViewById(R.id.titleCat);
			lockIcon = v.findViewById(R.id.unlock);
		}
	}
}
