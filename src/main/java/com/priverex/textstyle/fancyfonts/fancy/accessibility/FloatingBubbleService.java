/*
 * Accessibility service that reacts to events from EditText or TextInputLayout widgets in other
 * apps while the "enableBubble" preference is on. It records the source node and its text, starts
 * a single 5-second countdown that removes the overlays and stops the service, and passes the
 * package name to InitializeBubbleTask on a background thread. showBubbles builds the style,
 * inflates the bubble and remove-target views and adds them as overlay windows, and
 * attachTouchListener then wires BubbleTouchListener to the same sizes and screen metrics.
 * windowManager, inflater and screenSize must be set before showBubbles runs. removeViews is the
 * shared teardown, called from the timer, from a drag-to-remove drop and from onDestroy.
 */
package com.priverex.textstyle.fancyfonts.fancy.accessibility;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;

import androidx.preference.PreferenceManager;

import com.priverex.textstyle.fancyfonts.R;

import java.util.List;

import app.accessibility.ItemDecoration;
import app.accessibility.InitializeBubbleTask;
import app.accessibility.BubbleServiceCallback;

import androidx.core.content.ContextCompat;

import app.db.FontItem;

public class FloatingBubbleService extends AccessibilityService {
    public final static int INITIAL_FLAGS;
    public FloatingBubbleService serviceInstance;
    public WindowManager windowManager;
    public boolean timerActive;
    public View bubbleView, removeBubbleView;
    public LayoutInflater inflater;
    public WindowManager.LayoutParams bubbleParams, removeParams;
    public ItemDecoration bubbleStyle;
    public CountDownTimer bubbleTimeout;
    public Point screenSize = new Point();
    public String capturedText;
    public int selectedIndex = -1;
    public AccessibilityNodeInfo sourceNode;
    public FontItem currentEntry;
    public List<FontItem> entries;
    public List<String> excludedPackages;

    static {
        INITIAL_FLAGS = 0;
    }

    /**
     * Scales dp by densityDpi / 160 and rounds; at 480 dpi, 64 dp gives 3 * 64 = 192 px.
     */
    public final int dpToPx(int n) {
        return Math.round(getResources().getDisplayMetrics().densityDpi / 160f * n);
    }

    /**
     * Below API 26 TYPE_PHONE is used, and from Android O onward TYPE_APPLICATION_OVERLAY.
     * FLAG_NOT_FOCUSABLE keeps input focus in the app behind. The WRAP_CONTENT sizes are replaced
     * with explicit pixels by callers.
     */
    public final WindowManager.LayoutParams createBubbleParams() {
        // Overlay Layout Parameters Using Window Manager layout params
        return new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY :
                WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
    }

    /**
     * Reads the platform "navigation_bar_height" dimension and returns 0 if the resource does not
     * exist; used to keep the remove target above the bar.
     */
    public final int getNavigationBarHeight() {
        int identifier;
        Resources resources = getApplicationContext().getResources();
        return (identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")) > 0 ?
                resources.getDimensionPixelSize(identifier) : 0;
    }

    /**
     * Each view is nulled after removal, so a later call, such as onDestroy after the timer, skips
     * views already taken off the screen.
     */
    public final void removeViews() {
        try {
            if (windowManager == null) {
                return;
            }
            if (bubbleView != null) {
                windowManager.removeView(bubbleView);
                bubbleView = null;
            }
            if (removeBubbleView != null) {
                windowManager.removeView(removeBubbleView);
                removeBubbleView = null;
            }
        } catch (Exception e) {
            // ignore failures while detaching views
        }
    }


    /**
     * Must run after showBubbles, because the listener reads the layout params that addView gave
     * bubbleView and removeBubbleView.
     */
    public final void attachTouchListener() {
        // configuring TouchListener
        BubbleTouchListener.TouchConfig conf = new BubbleTouchListener.TouchConfig();
        conf.screenWidth = screenSize.x;
        conf.screenHeight = screenSize.y;
        conf.callback = new BubbleServiceCallback(this);
        conf.bubbleView = bubbleView;
        // Derived from the style height, the same value showBubbles uses for the remove target, so
        // the listener's base size matches the target's real size.
        conf.bubbleSize = dpToPx(bubbleStyle.height);
        conf.windowManager = windowManager;
        conf.removeView = removeBubbleView;
        conf.removeSize = dpToPx(bubbleStyle.padding);
        conf.bubbleStyle = bubbleStyle;
        conf.navBarHeight = getNavigationBarHeight();
        // setting touch listener on chat head
        BubbleTouchListener touchListener = new BubbleTouchListener(conf);
        touchListener.dragging = false;
        bubbleView.setOnTouchListener(touchListener);
    }

    // To inflate and show chat head
    public final void showBubbles() {
        final Context context = this.getApplicationContext();

        // Common style object for bubble view
        final ItemDecoration.Builder bubbleStyleBuilder = new ItemDecoration.Builder();
        bubbleStyleBuilder.foreground = ContextCompat.getDrawable(context, R.drawable.ic_bubble_round); // Bubble icon
        bubbleStyleBuilder.background = ContextCompat.getDrawable(context, R.drawable.close_default_icon); // Remove icon
        bubbleStyleBuilder.width = 64; // Bubble width in dp
        bubbleStyleBuilder.height = 64; // Bubble height in dp
        bubbleStyleBuilder.padding = 4;
        bubbleStyleBuilder.scale = 1; // Alpha Value
        bubbleStyleBuilder.gravity = Gravity.END;// right

        this.bubbleStyle = new ItemDecoration(bubbleStyleBuilder);
        final int BUBBLE_REMOVE_SIZE = dpToPx(bubbleStyle.padding);
        final int bubbleSize = dpToPx(bubbleStyle.width);
        final int navigationBarY = getNavigationBarHeight();

        // Bubble Hover icon for adding bubble
        bubbleView = inflater.inflate(R.layout.floating_bubble_view, null);
        // Bubble Hover icon for deleting bubble
        removeBubbleView = inflater.inflate(R.layout.floating_remove_bubble_view, null);

        // Remove Bubble params configuration and layout process
        removeParams = createBubbleParams();
        removeParams.gravity = (Gravity.START | Gravity.TOP);
        // At 480 dpi the target is 192 px square; on a 1080 x 2340 screen with a 126 px navigation
        // bar it sits at x = 444, y = 2340 - 192 - 126 = 2022.
        removeParams.width = dpToPx(bubbleStyle.height);
        removeParams.height = dpToPx(bubbleStyle.height);

        removeParams.x = ((screenSize.x - removeParams.width) / 2);
        removeParams.y = (screenSize.y - removeParams.height - navigationBarY);

        // It starts hidden; BubbleTouchListener shows it once a drag lasts over 250 ms.
        removeBubbleView.setVisibility(View.GONE);
        removeBubbleView.setAlpha(bubbleStyle.scale);

        windowManager.addView(removeBubbleView, removeParams);

        // Configuration similar to above part
        bubbleParams = createBubbleParams();
        bubbleParams.gravity = (Gravity.START | Gravity.TOP);
        bubbleParams.width = bubbleSize;
        bubbleParams.height = bubbleSize;
        // Restore the last saved position of the bubble
        float lastX = serviceInstance.getSharedPreferences("app_prefrences", MODE_PRIVATE).getFloat("bubblepos_x", 0);
        float lastY = serviceInstance.getSharedPreferences("app_prefrences", MODE_PRIVATE).getFloat("bubblepos_y", screenSize.y / 2);

        if (lastY != (0d)) {
            // The saved x is snapped to the nearest side. Example: lastX 700 on a 1080 px screen
            // is at least 540, so x = 1080 - 192 = 888; anything below 540 gives 0.
            bubbleParams.x = (int) lastX >= screenSize.x / 2 ? screenSize.x - bubbleSize : 0;
            bubbleParams.y = (int) lastY;
        }
        windowManager.addView(bubbleView, bubbleParams);

        final Drawable removeDrawable = bubbleStyle.background;
        // The casts require both inflated layout roots to be ImageViews.
        if (removeDrawable != null) {
            ((ImageView) removeBubbleView).setImageDrawable(removeDrawable);
        }
        final Drawable bubbleDrawable = bubbleStyle.foreground;
        if (bubbleDrawable != null) {
            ((ImageView) bubbleView).setImageDrawable(bubbleDrawable);
        }
    }

    @Override
    public void onAccessibilityEvent(final AccessibilityEvent event) {
        // The source node is stored before the preference check, so it is updated even when the
        // bubble is disabled.
        sourceNode = event.getSource();
        Log.e("TagFancyFonts'", "" + event.getPackageName());
        String packageName = (String) event.getPackageName();
        if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("enableBubble", false)) {
            return;
        }

        // The event's class name must match one of the two strings exactly. Events from this app's
        // own package are ignored, so the bubble's own windows do not trigger it.
        if (sourceNode == null
                || sourceNode.getText() == null
                || sourceNode.getClassName() == null
                || (!event.getClassName().equals("android.widget.EditText") && !event.getClassName().equals("com.google.android.material.textfield.TextInputLayout"))
                || packageName.equals(getPackageName())) {
            return;
        }

        capturedText = sourceNode.getText().toString();

        // The countdown is created only while none is running, so later events neither restart nor
        // extend it; the 5 seconds count from the first qualifying event.
        if (!timerActive) {
            timerActive = true;
            // Close the bubble after the timeout
            bubbleTimeout = new CountDownTimer(5000L, 1L) {
                @Override
                public void onFinish() {
                    timerActive = false;
                    Log.e("TagFancyFonts'", "Timer stopped:");
                    removeViews();
                    stopSelf();
                }

                @Override
                public void onTick(long millisUntilFinished) {
                }
            };
            bubbleTimeout.start();
        }

        // Bubble set-up runs off the main thread, once the timer it may cancel exists.
        AsyncTask.execute(new InitializeBubbleTask(this, packageName));

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // showBubbles depends on this reference for its shared-preference reads.
        serviceInstance = this;
    }
    @Override
    public void onInterrupt() {
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent returns START_NOT_STICKY, so the system does not recreate the service for
        // it.
        if (intent == null) {
            return START_NOT_STICKY;
        } else {
            return super.onStartCommand(intent, flags, START_STICKY);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the overlays here keeps them from outliving the service.
        removeViews();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

}
