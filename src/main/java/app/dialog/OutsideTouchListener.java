/*
 * Treats touches on the dialog's decor view that fall outside the visible content area as outside
 * touches and forwards them to the dialog, so the inset margin behaves like the area beyond the
 * dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect contentInsets) {
        this.dialog = dialog;
        left = contentInsets.left;
        top = contentInsets.top;
        ViewConfiguration config = ViewConfiguration.get(dialog.getContext());
        touchSlop = config.getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        View contentView = view.findViewById(android.R.id.content);
        // The content rect is offset by the left and top insets only; its width and height come
        // from the content view. For example, left 24, content left 0 and width 300 give x from 24
        // to 324.
        int insetsLeft = left + contentView.getLeft();
        int insetsRight = insetsLeft + contentView.getWidth();
        int insetsTop = top + contentView.getTop();
        int insetsBottom = insetsTop + contentView.getHeight();
        RectF dialogRect = new RectF(insetsLeft, insetsTop, insetsRight, insetsBottom);
        if (!dialogRect.contains(event.getX(), event.getY())) {
            MotionEvent cancelEvent = MotionEvent.obtain(event);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                cancelEvent.setAction(MotionEvent.ACTION_OUTSIDE);
            }

            // Below API 28 the copy is forced to ACTION_DOWN at a point beyond the window touch
            // slop, above and left of the origin, which the dialog's out-of-bounds check treats as
            // outside.
            if (Build.VERSION.SDK_INT < 28) {
                cancelEvent.setAction(MotionEvent.ACTION_DOWN);
                cancelEvent.setLocation(-touchSlop -1, -touchSlop -1);
            }
            view.performClick();
            // Outside touches return the dialog's result; inside touches return false so the view
            // handles them normally.
            return dialog.onTouchEvent(cancelEvent);
        } else return false;
    }
}
