/*
 * LiveData observer shared by two screens and chosen by kind: kind 0 fills FancyFontsView's font
 * list, and any other value passes a tag list to HashTagsFragment's adapter. The target field
 * holds the owner and is cast according to kind, so a mismatched pair fails with
 * ClassCastException.
 */
package app.ui;

import android.util.Log;

import com.priverex.textstyle.fancyfonts.fancy.fonts.FancyFontsView;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.db.FontItem;
import app.hashtag.HashTagsFragment;
import app.hashtag.TagGroupAdapter;
import app.textstyle.TextStyler;

public final class DecoratorObserver implements androidx.lifecycle.Observer {
  public final int kind;
  public final Object target;

  public DecoratorObserver(Object obj, int kind) {
    this.kind = kind;
    this.target = obj;
  }

  public final void onChanged(Object obj) {
    Object owner = target;
    switch (kind) {
      case 0: {
        FancyFontsView fancyFontsView = (FancyFontsView) owner;
        List list = (List) obj;
        int defaultArg = FancyFontsView.DEFAULT_ARG;
        Objects.requireNonNull(fancyFontsView);
        // A null or empty list only logs and leaves fontItems, the progress bar and the adapter
        // untouched.
        if (list != null && list.size() > 0) {
          fancyFontsView.fontItems.clear();
          Iterator it = list.iterator();
          // This stays true only when no item in the list, of any type, has isFav equal to 1.
          boolean flagUnset = true;
          while (it.hasNext()) {
            FontItem fontItem = (FontItem) it.next();
            if (fontItem.isFav == 1) {
              flagUnset = false;
            }
            // Only type 0 items are listed.
            if (fontItem.type == 0) {
              fancyFontsView.fontItems.add(fontItem);
            }
          }
          // A synthetic entry with id 1 and TextStyler.alphabet as its content is always put
          // first. Its isFav is 1 when no loaded item was a favorite: items with isFav 0 and 0
          // give 1, while a list with one isFav 1 gives 0.
          FontItem firstItem = new FontItem();
          firstItem.id = 1;
          firstItem.isFav = flagUnset ? 1 : 0;
          firstItem.content = TextStyler.alphabet;
          fancyFontsView.fontItems.add(0, firstItem);
          fancyFontsView.progressBar.hide();
          fancyFontsView.adapter.setItems(fancyFontsView.fontItems);
          return;
        }
        Log.e("TagFancyFonts'", "Nothing found in text decorators:");
        return;
      }
      default: {
        HashTagsFragment hashTagsFragment = (HashTagsFragment) owner;
        List tags = (List) obj;
        int defaultIndex = HashTagsFragment.DEFAULT_INDEX;
        Objects.requireNonNull(hashTagsFragment);
        Log.e("robin", "ascii tags:" + tags.size());
        TagGroupAdapter tagGroupAdapter = hashTagsFragment.defaultAdapter;
        // The adapter takes the tags list object itself and then redraws every row.
        tagGroupAdapter.items = tags;
        tagGroupAdapter.notifyDataSetChanged();
        return;
      }
    }
  }
}
