/*
 * Applies a font style when a row of a FontStyleAdapter is clicked.
 */
package app.decorate;

import android.view.View;

import com.priverex.textstyle.fancyfonts.R;

import java.text.MessageFormat;

import app.db.FontItem;
import app.fancy.helpers.ItemViewHolder;
import app.textstyle.TextStyler;

import com.priverex.textstyle.fancyfonts.fancy.FontStyleAdapter;

public final class StyleRowClickListener implements View.OnClickListener {
  public final FontStyleAdapter adapter;
  public final ItemViewHolder item;

  public StyleRowClickListener(FontStyleAdapter adapter, ItemViewHolder item) {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    FontStyleAdapter adapter = this.adapter;
    ItemViewHolder item = this.item;
    // Without an interaction listener the click is ignored, even for locked items.
    if (adapter.interactionListener != null) {
      if (item.item.isLocked) {
        // The row position comes from the clicked view's tag, which must hold an Integer; a
        // missing tag throws a NullPointerException when it is unboxed.
        int intValue = (Integer) view.getTag();
        adapter.itemListener.onItemSelected(item.item, intValue);
      } else {
        int intValue = ((Integer) view.getTag()).intValue();
        // The adapter's preview text is styled with the chosen item and the adapter's mode, and
        // the result is sent to the interaction listener together with the item.
        FontItem fontItem = adapter.items.get(intValue);
        adapter.interactionListener.onFontChanged(
            fontItem,
            MessageFormat.format("{0}", TextStyler.applyStyle(
                adapter.previewText, adapter.items.get(intValue), adapter.mode)));
        // savedFontStyle is updated before notifyDataSetChanged() is called, and the row is highlighted afterwards.
        adapter.savedFontStyle = fontItem.id;
        adapter.notifyDataSetChanged();
        item.itemView.setBackgroundColor(
            adapter.context.getResources().getColor(R.color.emoji_selected_background));
      }
    }
  }
}
