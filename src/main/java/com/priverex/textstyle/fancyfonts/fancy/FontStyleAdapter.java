/*
 * Renders each FontItem as a row showing its position, previewText styled by TextStyler.applyStyle
 * with the current mode and parsed as HTML, and lock or favorite buttons. Mode 1 only shows the
 * lock for locked items and clears the heart. Other modes show a filled heart on the row whose id
 * matches selectedId, which setItems takes from the first item with isFav 1. The full constructor
 * reads the saved FONT_STYLE preference (default 1) and highlights the matching row; the compact
 * one skips that highlight.
 */
package com.priverex.textstyle.fancyfonts.fancy;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.decorate.StyleRowClickListener;
import app.decorate.FavoriteClickListener;
import app.decorate.SelectItemClickListener;
import app.decorate.SelectItemClickListenerAlt;
import app.db.FontItem;
import app.fancy.helpers.ItemViewHolder;
import app.fancy.helpers.PrefsUtils;
import app.textstyle.TextStyler;

import com.priverex.textstyle.fancyfonts.R;

import app.picker.FontPickerListener;

import java.text.MessageFormat;
import java.util.List;

public final class FontStyleAdapter extends RecyclerView.Adapter {
    /**
     * Returned for every position, so all rows share one layout: 0 inflates the list row, and any
     * other value inflates the popup row.
     */
    public int itemViewType = 0;
    public int mode = 0;
    public final boolean compact;
    public final FontPickerListener interactionListener;
    public final Context context;
    public int savedFontStyle;
    public int selectedId;
    public String previewText;
    public OnItemSelectedListener itemListener;

    public List<FontItem> items;

    public FontStyleAdapter(Context context, FontPickerListener listener, OnItemSelectedListener itemSelectedListener) {
        compact = false;
        interactionListener = listener;
        this.context = context;
        this.itemListener = itemSelectedListener;
        savedFontStyle = PrefsUtils.getPrefInt(context, "FONT_STYLE", 1);
    }

    /**
     * compact is true whatever b holds, and savedFontStyle is never read here, so it stays 0.
     */
    public FontStyleAdapter(Context context, boolean b, FontPickerListener listener, OnItemSelectedListener itemSelectedListener) {
        compact = true;
        interactionListener = listener;
        this.context = context;
        this.itemListener = itemSelectedListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_textdecoratorobject, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.popup_textdecorator, parent, false);
        }
        return new ItemViewHolder(view);
    }


    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ItemViewHolder vh = (ItemViewHolder) holder;

        vh.item = items.get(position);
        // Positions are 0-based, so the first row shows "1". MessageFormat applies locale
        // grouping, so position 1233 shows "1,234" in an English locale.
        vh.itemNumber.setText(MessageFormat.format("{0}", position + 1));
        if (mode == 1) {
            // Only the drawable is cleared; the heart keeps whatever visibility it had when this
            // view was last bound.
            vh.favoriteButton.setImageDrawable(null);
            //check if it's pro content
            if (vh.item.isLocked) {
                vh.lockedButton.setVisibility(View.VISIBLE);
                vh.lockedButton.setOnClickListener(new SelectItemClickListener(this, vh, position));
            } else {
                vh.lockedButton.setVisibility(View.GONE);
            }
        } else if (vh.item.isLocked) {
            vh.lockedButton.setVisibility(View.VISIBLE);
            // INVISIBLE, unlike GONE, keeps the heart's space in the row layout.
            vh.favoriteButton.setVisibility(View.INVISIBLE);
            vh.lockedButton.setOnClickListener(new SelectItemClickListenerAlt(this, vh, position));
        } else {
            vh.lockedButton.setVisibility(View.GONE);
            vh.favoriteButton.setVisibility(View.VISIBLE);

            if (vh.item.id == selectedId)
                vh.favoriteButton.setImageResource(R.drawable.heart_selected);
            else
                vh.favoriteButton.setImageResource(R.drawable.heart);
            vh.favoriteButton.setOnClickListener(new FavoriteClickListener(this, vh, position));
        }
        // The styled result is parsed as HTML, so characters such as < or & in previewText are
        // read as markup and not shown literally.
        String emoji = MessageFormat.format("{0}", TextStyler.applyStyle(previewText, items.get(position), mode));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            vh.content.setText(Html.fromHtml(emoji, Html.FROM_HTML_MODE_LEGACY));
        } else {
            vh.content.setText(Html.fromHtml(emoji));
        }

        // Set on every bind, so a recycled view never carries the position of the row it showed
        // before.
        vh.rootView.setTag(position);
        vh.rootView.setOnClickListener(new StyleRowClickListener(this, vh));

        // In full mode, the else branch clears the background so that a recycled, highlighted view
        // does not stay highlighted. Compact adapters never set a background.
        if (compact) {
            return;
        }
        if (vh.item.id == savedFontStyle) {
            vh.rootView.setBackgroundColor(context.getResources().getColor(R.color.emoji_selected_background));
        } else {
            vh.rootView.setBackground(null);
        }

    }


    @Override
    public final int getItemViewType(int position) {
        return itemViewType;
    }

    @Override
    public final int getItemCount() {
        // Before items are set the list is null, and the adapter reports no rows.
        return items != null ? items.size() : 0;
    }


    public final void setItems(List<FontItem> items) {
        // selectedId becomes the id of the first item with isFav 1. If no item matches, it
        // keeps its previous value. The list must not be null, because the loop dereferences it.
        for (FontItem fontItem : items) {
            if (fontItem.isFav == 1) {
                selectedId = fontItem.id;
                break;
            }
        }
        this.items = items;
        notifyDataSetChanged();
    }

    public interface OnItemSelectedListener {
        void onItemSelected(FontItem item, int position);
    }
}
