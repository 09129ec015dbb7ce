package app.decorate;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.db.FontItem;
import app.textstyle.TextStyler;

import com.priverex.textstyle.fancyfonts.fancy.FancyFontsFragment;
import fancy.britenix.ui.BritenixFragment;
import fancy.britenix.ui.TagAdapter;

import java.util.List;

/**
 * With kind 0 the fragment must be a FancyFontsFragment and the value a list of FontItem. Any
 * other kind expects a BritenixFragment.
 */
public final class DecoratorListObserver implements Observer {
    /**
     * 0 selects the FancyFontsFragment branch; any other value selects the BritenixFragment
     * branch.
     */
    public final int kind;
    public final Fragment fragment;

    @Override
    public void onChanged(Object obj) {
        switch (kind) {
            case 0:
                FancyFontsFragment fancyFontsFragment = (FancyFontsFragment) fragment;
                List decorators = (List) obj;
                // A null or empty list only logs, so the fragment keeps its previous decorators
                // and the adapter keeps what it already shows.
                if (decorators != null && decorators.size() > 0) {
                    fancyFontsFragment.decorators.clear();
                    Log.e("TagFancyFonts'", "Received text decorators:" + decorators.size() + ":Type:" + fancyFontsFragment.type);
                    int selected = 1;
                    // keep only the decorators of the fragment's type
                    for (FontItem fontItem : (List<FontItem>) decorators) {
                        // Favourites are checked before the type filter, so a favourite of the
                        // other type still deselects the default entry even though it is not
                        // listed. For example, in a type-0 fragment, one type-1 item with isFav 1
                        // yields a list holding just the default with isFav 0.
                        if (fontItem.isFav == 1) {
                            selected = 0;
                        }
                        // Only types 0 and 1 are matched; a fragment whose type is neither ends up
                        // with the default entry alone.
                        int type = fancyFontsFragment.type;
                        if (type == 0 && fontItem.type == 0) {
                            fancyFontsFragment.decorators.add(fontItem);
                            continue;
                        }
                        if (type == 1 && fontItem.type == 1) {
                            fancyFontsFragment.decorators.add(fontItem);
                        }
                    }
                    FontItem defaultItem = new FontItem();
                    defaultItem.isFav = selected;
                    defaultItem.content = TextStyler.alphabet;
                    // The default entry always comes first. It is selected only when no received
                    // item had isFav == 1.
                    fancyFontsFragment.decorators.add(0, defaultItem);
                    fancyFontsFragment.adapter.setItems(fancyFontsFragment.decorators);
                } else {
                    Log.e("TagFancyFonts'", "Nothing found in text decorators:");
                }
                break;
            default:
                BritenixFragment britenixFragment = (BritenixFragment) fragment;
                List tags = (List) obj;
                // getArguments() must not be null here. A missing "lock" key, or any value other
                // than 1, leaves the tags ungreyed.
                if (britenixFragment.getArguments().containsKey("lock") && britenixFragment.getArguments().getInt("lock") == 1) {
                    britenixFragment.tagAdapter.greyed = true;
                } else {
                    britenixFragment.tagAdapter.greyed = false;
                }
                TagAdapter adapter = britenixFragment.tagAdapter;
                // The greyed flag is set before the new tags are assigned and notified, so the
                // redraw uses both together.
                adapter.tags = tags;
                adapter.notifyDataSetChanged();
                break;
        }
    }

    public DecoratorListObserver(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
