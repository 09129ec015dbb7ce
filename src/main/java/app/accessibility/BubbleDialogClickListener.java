/*
 * Dialog button listener that removes the floating bubble service's views, whichever button index
 * is clicked.
 */
package app.accessibility;

import android.content.DialogInterface;

import com.priverex.textstyle.fancyfonts.fancy.accessibility.FloatingBubbleService;

public final class BubbleDialogClickListener implements android.content.DialogInterface.OnClickListener {
    public final FloatingBubbleService service;

    public BubbleDialogClickListener(FloatingBubbleService service) {
        this.service = service;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        FloatingBubbleService service = this.service;
        service.removeViews();
    }
}
