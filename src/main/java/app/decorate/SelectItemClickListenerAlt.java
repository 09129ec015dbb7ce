/*
 * Forwards a click on one adapter row to itemListener, with the item and the position captured
 * when the listener was built.
 */
package app.decorate;

import android.view.View;

import app.fancy.helpers.ItemViewHolder;

import com.priverex.textstyle.fancyfonts.fancy.FontStyleAdapter;

public final class SelectItemClickListenerAlt implements View.OnClickListener {
  public final FontStyleAdapter adapter;
  public final ItemViewHolder item;
  public final int position;

  public SelectItemClickListenerAlt(FontStyleAdapter adapter, ItemViewHolder item, int position) {
    this.adapter = adapter;
    this.item = item;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    ((FontStyleAdapter) adapter).itemListener.onItemSelected(item.item, position);
  }
}
