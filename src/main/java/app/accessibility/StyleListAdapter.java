/*
 * RecyclerView adapter over the service's shared entries list. Each row shows its 1-based number,
 * a lock or favorite button, and the sample string rendered in that row's style. Each row gets a
 * StyleItemClickListener carrying the adapter's dialog, node and text, and unlocked rows get a
 * DispatchClickListener for the favorite button. Because the list is read live from the service,
 * changes to it appear only after a notify call.
 */
package app.accessibility;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.priverex.textstyle.fancyfonts.R;
import com.priverex.textstyle.fancyfonts.fancy.accessibility.FloatingBubbleService;

import java.text.MessageFormat;
import java.util.List;

import app.db.FontItem;
import app.fancy.helpers.ItemViewHolder;
import app.textstyle.TextStyler;

public final class StyleListAdapter extends RecyclerView.Adapter {

    public final FloatingBubbleService service;
    public final Dialog dialog;
    public final AccessibilityNodeInfo nodeInfo;
    public final String serviceName;
    public final Context context;

    /**
     * text is stored as serviceName and is the string that row clicks later paste.
     */
    public StyleListAdapter(FloatingBubbleService service, Dialog dialog, AccessibilityNodeInfo node, String text, Context context) {
        this.service = service;
        this.dialog = dialog;
        this.nodeInfo = node;
        this.serviceName = text;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        List<FontItem> entries = this.service.entries;
        // A null list shows as empty instead of throwing.
        return entries == null ? 0 : entries.size();
    }



    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        holder.item = this.service.entries.get(n);
        // Row 0 shows "1". MessageFormat formats numbers with locale grouping, so row 999 shows
        // "1,000" in such locales.
        holder.itemNumber.setText(MessageFormat.format("{0}", new Object[]{n + 1}));
        if (holder.item.isLocked) {
            holder.lockedButton.setVisibility(View.VISIBLE);
            holder.favoriteButton.setVisibility(View.INVISIBLE);
        } else {
            holder.lockedButton.setVisibility(View.INVISIBLE);
            holder.favoriteButton.setVisibility(View.INVISIBLE);
            // Attached only for unlocked items.
            holder.favoriteButton.setOnClickListener(new DispatchClickListener(this, holder, 0));
        }
        // A new listener on each bind captures this holder, whose item is read when the row is
        // clicked.
        holder.itemView.setOnClickListener(new StyleItemClickListener(this, holder, this.dialog, this.nodeInfo, this.serviceName));
        String sampleText = this.context.getString(R.string.sample_text_fancy);
        FloatingBubbleService bubbleService = this.service;
        // Each row is styled with its own entry; "{0}" applied to a String returns it unchanged.
        holder.content.setText(MessageFormat.format("{0}", new Object[]{TextStyler.applyStyle(sampleText, bubbleService.entries.get(n), 0)}));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int unused) {
        View fragmentTextdecoratorobjectBinding = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_textdecoratorobject, parent, false);
        return new ItemViewHolder(fragmentTextdecoratorobjectBinding);
    }
}
