/*
 * Main-thread runnable that acts only while the service has no bubble view. It fetches the window
 * manager and layout inflater, writes the display size into screenSize, then shows the bubbles and
 * attaches the touch listener, in that order.
 */
package app.accessibility;

import android.view.LayoutInflater;
import android.view.WindowManager;

import com.priverex.textstyle.fancyfonts.fancy.accessibility.FloatingBubbleService;

public final class WindowSetupTask implements Runnable {
    public final FloatingBubbleService service;

    public WindowSetupTask(FloatingBubbleService service) {
        this.service = service;
    }

    @Override
    public void run() {
        FloatingBubbleService service = this.service;
        // Repeated posts do nothing once a bubble view exists.
        if (service.bubbleView == null) {
            try {
                Object systemService = service.getSystemService("window");
                service.windowManager = (WindowManager) systemService;
                systemService = service.getSystemService("layout_inflater");
                service.inflater = (LayoutInflater) systemService;
                WindowManager windowManager = service.windowManager;
                // screenSize is filled before showBubbles and attachTouchListener run.
                windowManager.getDefaultDisplay().getSize(service.screenSize);
                service.showBubbles();
                service.attachTouchListener();
            } catch (WindowManager.BadTokenException unused) {
                // Refused without the overlay permission: drop the views, so a later event tries
                // again.
                service.bubbleView = null;
                service.removeBubbleView = null;
            }
        }
    }
}
