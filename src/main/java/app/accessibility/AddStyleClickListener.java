/*
 * Dialog button listener that pastes serviceName, styled, into the captured node and then removes
 * the bubble's views. The string held as serviceName is what pasteStyle receives as the text to
 * style.
 */
package app.accessibility;

import android.content.Context;
import android.content.DialogInterface;
import android.view.accessibility.AccessibilityNodeInfo;

import com.priverex.textstyle.fancyfonts.fancy.accessibility.FloatingBubbleService;

import app.db.FontItem;
import app.textstyle.TextStyler;

public final class AddStyleClickListener implements android.content.DialogInterface.OnClickListener {
    public final FloatingBubbleService service;
    public final AccessibilityNodeInfo nodeInfo;
    public final String serviceName;

    public AddStyleClickListener(FloatingBubbleService service, AccessibilityNodeInfo nodeInfo, String serviceName) {
        this.service = service;
        this.nodeInfo = nodeInfo;
        this.serviceName = serviceName;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        FloatingBubbleService service = this.service;
        AccessibilityNodeInfo nodeInfo = this.nodeInfo;
        String serviceName = this.serviceName;
        Context context = service.serviceInstance;
        // No style selected yet: fall back to the plain alphabet.
        if (service.selectedIndex == -1) {
            // Built on the fly and not stored; its id and isFav values only fill in the fields.
            FontItem raw = new FontItem();
            raw.id = 1;
            raw.isFav = 1;
            raw.content = TextStyler.alphabet;
            AccessibilityHelper.pasteStyle(context, nodeInfo, serviceName, raw);
        } else {
            AccessibilityHelper.pasteStyle(context, nodeInfo, serviceName, service.currentEntry);
        }
        // Runs after either branch, so the bubble views are removed whichever style was used.
        service.removeViews();
    }
}
