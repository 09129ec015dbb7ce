/*
 * Drags a floating bubble overlay with the finger and tells a tap, a drag and a drop onto a
 * removal target apart. The constructor copies views, window manager and screen metrics from a
 * TouchConfig and takes each view's window LayoutParams, so both views must already be added to
 * the WindowManager. On each move, onTouch rewrites the bubble's params, checks overlap with
 * isOverRemoveArea, resizes or snaps the remove target and pushes both layouts. On release, the
 * time since ACTION_DOWN decides between onClick (under 250 ms), tearing down the owning service
 * (dropped on the target) or onRelease.
 */
package com.priverex.textstyle.fancyfonts.fancy.accessibility;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import app.accessibility.ItemDecoration;
import app.accessibility.BubbleServiceCallback;

import touch.BubbleTouchCallback;

public final class BubbleTouchListener implements View.OnTouchListener {
    public WindowManager windowManager;
    public WindowManager.LayoutParams bubbleParams;
    public WindowManager.LayoutParams removeParams;
    public BubbleTouchCallback bubbleTouchCallback;
    public View bubbleView;
    public View removeView;
    public int bubbleSize;
    public int screenWidth;
    public int screenHeight;
    public int baseSize;
    public int enlargedSize;
    public int navBarHeight;
    public long downTime = 0;
    public long upTime = 0;
    public boolean dragging = false;

    public BubbleTouchListener(TouchConfig config) {
        bubbleSize = config.bubbleSize;
        baseSize = bubbleSize;
        // With a base size of 192 px the enlarged target is (int)(192 * 1.25) = 240 px.
        enlargedSize = (int) (baseSize * 1.25f);

        bubbleTouchCallback = config.callback;
        windowManager = config.windowManager;
        removeView = config.removeView;
        bubbleView = config.bubbleView;

        screenHeight = config.screenHeight;
        screenWidth = config.screenWidth;
        navBarHeight = config.navBarHeight;

        // These casts only hold once the views have been added with WindowManager.LayoutParams;
        // the listener then edits those same objects and re-applies them with updateViewLayout.
        bubbleParams = (WindowManager.LayoutParams) bubbleView.getLayoutParams();
        removeParams = (WindowManager.LayoutParams) removeView.getLayoutParams();


    }

    /**
     * Tests whether the bubble's centre lies strictly inside the square at removeParams x/y, using
     * the remove view's measured width as its side, or baseSize before it has been laid out.
     * Example: a 192 px target at x = 444 accepts centre x values from 445 to 635; the vertical
     * centre is also computed from the bubble's width.
     */
    public final boolean isOverRemoveArea() {
        int size = removeView.getWidth() == 0 ? baseSize : removeView.getWidth();
        int top = removeParams.y;
        int left = removeParams.x;

        int bubbleCentreX = bubbleParams.x + bubbleView.getWidth() / 2;
        int bubbleCentreY = bubbleParams.y + bubbleView.getWidth() / 2;

        if (bubbleCentreX > left && bubbleCentreX < left + size) {
            if (bubbleCentreY > top && bubbleCentreY < top + size) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getActionMasked()) {

            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                if (bubbleTouchCallback != null) {
                    event.getRawX();
                    event.getRawY();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // upTime is refreshed on every move, so the 250 ms test below measures how long
                // the drag has lasted so far.
                upTime = System.currentTimeMillis();

                // Keep the bubble inside the screen
                float halfBubbleWidth = bubbleView.getWidth() / 2, bubbleWidth = bubbleView.getWidth();
                // Example: screen width 1080 and bubble 192 give maxX = 888; a raw x of 1070
                // yields 1070 - 96 = 974, clamped to 888, and a raw x of 30 yields -66, clamped to
                // 0.
                float maxX = (screenWidth - bubbleWidth), maxY = (screenHeight - bubbleWidth);
                float l = event.getRawX() - halfBubbleWidth > maxX ? maxX : event.getRawX() - halfBubbleWidth;
                float t = event.getRawY() - halfBubbleWidth > maxY ? maxY : event.getRawY() - halfBubbleWidth;
                t = t < 0 ? 0 : t;
                l = l < 0 ? 0 : l;
                bubbleParams.x = (int) l;
                bubbleParams.y = (int) t;

                // Example on a 1080 px wide screen: the 240 px target sits at x = (1080 - 240) / 2
                // = 420, and a 192 px bubble snaps to 420 + (240 - 192) / 2 = 444, centred in it.
                if (isOverRemoveArea()) {
                    // Enlarge the remove target and snap the bubble onto it
                    removeParams.height = enlargedSize;
                    removeParams.width = enlargedSize;
                    removeParams.x = (screenWidth - enlargedSize) / 2;
                    removeParams.y = screenHeight - (enlargedSize) - navBarHeight;

                    bubbleParams.x = removeParams.x + (enlargedSize - (bubbleView.getWidth())) / 2;
                    bubbleParams.y = removeParams.y + (enlargedSize - (bubbleView.getWidth())) / 2;

                } else {

                    // Leaving the target restores its base size and bottom-centre spot above the
                    // navigation bar.
                    removeParams.height = baseSize;
                    removeParams.width = baseSize;

                    removeParams.x = (screenWidth - baseSize) / 2;
                    removeParams.y = screenHeight - (baseSize) - navBarHeight;
                }

                // Changing params alone does not move a window, so both layouts are re-applied on
                // every move.
                windowManager.updateViewLayout(bubbleView, bubbleParams);
                windowManager.updateViewLayout(removeView, removeParams);

                // The target appears only after 250 ms of dragging, so quick taps never show it.
                if (upTime - downTime > 250) {
                    removeView.setVisibility(View.VISIBLE);
                }

                if (bubbleTouchCallback != null) {
                    event.getRawX();
                    event.getRawY();
                    bubbleTouchCallback.onMove();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // CANCEL is handled like UP so the target is always hidden when the gesture ends.
                removeView.setVisibility(View.GONE);
                upTime = System.currentTimeMillis();

                // A gesture of exactly 250 ms or more counts as a drag, not a click.
                if ((upTime - downTime) < 250) {
                    if (bubbleTouchCallback != null) {
                        if (bubbleTouchCallback != null) {
                            bubbleTouchCallback.onClick();
                        }
                    }
                } else {
                    boolean remove_flag = false;
                    // The check uses the params last set during the move, including the snap onto
                    // the enlarged target.
                    if (isOverRemoveArea()) {
                        remove_flag = true;

                        if (bubbleTouchCallback != null) {
                            final BubbleTouchCallback f_bubbleTouchCallback = bubbleTouchCallback;
                            // This cast requires the callback to be a BubbleServiceCallback, since
                            // its service field is used to stop the bubble service.
                            BubbleServiceCallback callback = (BubbleServiceCallback) f_bubbleTouchCallback;
                            // Cancelling the countdown first stops its onFinish from running
                            // removeViews and stopSelf a second time later.
                            if (callback.service.bubbleTimeout != null) {
                                callback.service.timerActive = false;
                                callback.service.bubbleTimeout.cancel();
                            }
                            callback.service.removeViews();
                            callback.service.stopSelf();
                        }
                    }
                    if (bubbleTouchCallback != null) {
                        if (!remove_flag) {
                            bubbleTouchCallback.onRelease(event.getRawX(), event.getRawY());
                        }
                    }
                }

                break;
        }
        // Returning true on ACTION_DOWN is what keeps the MOVE and UP events of the gesture coming
        // to this listener.
        return true;
    }

    /**
     * Mutable holder filled by the service; the views and windowManager must be non-null before
     * the listener is constructed.
     */
    public static final class TouchConfig {
        public int bubbleSize;
        public int removeSize;
        public int screenWidth;
        public int screenHeight;
        public ItemDecoration bubbleStyle;
        public BubbleTouchCallback callback;
        public WindowManager windowManager;
        public View removeView;
        public View bubbleView;
        public int navBarHeight;
    }
}
