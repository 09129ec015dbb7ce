/*
 * Caches the views of one font list row so that adapters can bind a FontItem without looking the
 * views up again. The constructor finds the number, content, favorite and locked views by id. The
 * item field holds the bound FontItem, and toString appends the content text.
 */
package app.fancy.helpers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priverex.textstyle.fancyfonts.R;

import app.db.FontItem;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public FontItem item;
    public final View itemView;
    // The whole row; adapters set its tag, click listener and background.
    public final View rootView;
    public final TextView itemNumber, content;
    public final ImageView favoriteButton, lockedButton;

    public ItemViewHolder(View view) {
        super(view);
        itemView = view;
        rootView = view;
        // findViewById returns null when the inflated layout has no view with that id, and the
        // field then stays null.
        itemNumber = (TextView) view.findViewById(R.id.item_number);
        content = (TextView) view.findViewById(R.id.content);
        favoriteButton = (ImageView) view.findViewById(R.id.favoriteButton);
        lockedButton = (ImageView) view.findViewById(R.id.lockedButton);
    }

    @Override
    public final String toString() {
        return super.toString() + " '" + content.getText() + "'";
    }
}
