/*
 * Adapter for one page of the symbol grid. It reads one group from SymbolCatalog and shows each of
 * the group's strings in an inflated TextView that carries the string as its tag and the shared
 * click listener.
 */
package app.keyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.priverex.textstyle.fancyfonts.R;

import java.text.MessageFormat;

import app.ui.StringListHolder;
import app.ui.SymbolCatalog;

public final class EmojiPageAdapter extends ArrayAdapter<String> {

    public final View.OnClickListener clickListener;
    public final StringListHolder fontList;

    public EmojiPageAdapter(Context context, int index, View.OnClickListener listener) {
        // What is displayed comes from the overridden getCount and getView over fontList, not from
        // ArrayAdapter's own list, which stays empty.
        super(context, 0, index);
        // index must be a valid group position, or the array read throws.
        this.fontList = SymbolCatalog.getInstance().getGroups()[index];
        this.clickListener = listener;
    }

    @Override
    public int getCount() {
        // A null group gives an empty page.
        return fontList == null ? 0 : fontList.items.size();
    }

    @SuppressLint("SetTextI18n")
    @SuppressWarnings({"NullableProblems", "RedundantSuppression"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView emojiView = (TextView) convertView;

        Context context = getContext();

        String font = this.fontList.items.get(position);

        if (emojiView == null) {
            emojiView = (TextView) LayoutInflater.from(context).inflate(R.layout.emoji_adapter_item, parent, false);

            // The click listener is set once, when a view is inflated.
            emojiView.setOnClickListener(clickListener);
        }
        // The tag is the symbol a tap inserts; a recycled view gets the one it now shows.
        emojiView.setTag(font);

        // MessageFormat with a single {0} placeholder sets the symbol string as the view's text.
        emojiView.setText(MessageFormat.format("{0}", font));

        return emojiView;
    }

}
