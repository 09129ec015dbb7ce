/*
 * Row click listener for the style list. It records the tapped item's id as selectedIndex,
 * dismisses the dialog, pastes serviceName styled with that item into the node, and then removes
 * the bubble views.
 */
package app.accessibility;

import android.app.Dialog;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.priverex.textstyle.fancyfonts.fancy.accessibility.FloatingBubbleService;

import app.fancy.helpers.ItemViewHolder;

public final class StyleItemClickListener implements View.OnClickListener {
    public final StyleListAdapter adapter;
    public final ItemViewHolder item;
    public final Dialog dialog;
    public final AccessibilityNodeInfo nodeInfo;
    public final String serviceName;


    public StyleItemClickListener(StyleListAdapter adapter, ItemViewHolder item, Dialog dialog, AccessibilityNodeInfo nodeInfo, String serviceName) {
        this.adapter = adapter;
        this.item = item;
        this.dialog = dialog;
        this.nodeInfo = nodeInfo;
        this.serviceName = serviceName;
    }

    @Override
    public final void onClick(View view) {
        StyleListAdapter adapter = this.adapter;
        ItemViewHolder holder = this.item;
        FloatingBubbleService bubbleService = adapter.service;
        bubbleService.selectedIndex = holder.item.id;
        this.dialog.dismiss();

        // serviceName is the text argument to pasteStyle; nothing is pasted unless the node is an
        // EditText or AutoCompleteTextView.
        AccessibilityHelper.pasteStyle(adapter.service.serviceInstance, nodeInfo, serviceName, holder.item);
        FloatingBubbleService bubbleService2 = adapter.service;
        bubbleService2.removeViews();
    }
}
