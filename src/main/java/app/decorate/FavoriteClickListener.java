/*
 * Handles the favorite button on one row of a FontStyleAdapter, using the item and position fixed
 * when the listener was built.
 */
package app.decorate;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

import app.db.AppRepository;
import app.fancy.helpers.ItemViewHolder;

import com.priverex.textstyle.fancyfonts.fancy.FontStyleAdapter;

public final class FavoriteClickListener implements View.OnClickListener {
  public final FontStyleAdapter adapter;
  public final ItemViewHolder item;
  public final int position;

  public FavoriteClickListener(FontStyleAdapter adapter, ItemViewHolder item, int position) {
    this.adapter = adapter;
    this.item = item;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    FontStyleAdapter adapter = this.adapter;
    ItemViewHolder item = this.item;
    int position = this.position;
    Objects.requireNonNull(adapter);
    // A locked item is not favorited; it goes to itemListener, as a row selection does.
    if (item.item.isLocked) {
      adapter.itemListener.onItemSelected(item.item, position);
    } else {
      // For an unlocked item, it is stored as a favorite, marked selected and the list is redrawn.
      // Then a "decorate_list" event is logged and the interaction listener is told the keyboard
      // is hidden.
      AppRepository.getInstance(adapter.context).addFavorite(item.item);
      adapter.selectedId = item.item.id;
      adapter.notifyDataSetChanged();
      Bundle bundle = new Bundle();
      bundle.putString("bundle_name", "bundle");
      bundle.putString("bundle_action", "Favorite");
      // The logged name uses the item id, not the row position; for example id 12 gives "Pos:12".
      bundle.putString("name", "Pos:" + item.item.id);
      FirebaseAnalytics.getInstance(adapter.context).logEvent("decorate_list", bundle);
      adapter.interactionListener.onKeyboardHidden();
    }
  }
}
