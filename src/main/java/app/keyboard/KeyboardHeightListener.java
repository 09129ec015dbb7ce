/*
 * Measures the soft keyboard height on each global layout. Like InsetsListener, it resizes the
 * EmojiPopup for heights above the dpToPx(50) threshold, or marks the keyboard hidden and
 * dismisses a showing popup. It first asks InputMethodManager through a hidden method via
 * reflection. If that fails, it falls back to measuring the root view against the visible display
 * frame.
 */
package app.keyboard;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import utils.ThemeUtils;

public final class KeyboardHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final EmojiPopup owner;

    public KeyboardHeightListener(EmojiPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        Context context = owner.activity;
        View rootView = owner.rootView;
        int heightDiff;
        try {
            // Ask the input method manager for the keyboard height through its hidden method
            InputMethodManager imm = (InputMethodManager) context.getApplicationContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // If the method is absent or not accessible, reflection throws one of the caught
            // exceptions, which triggers the fallback.
            Method visibleHeightMethod = imm.getClass().getDeclaredMethod("getInputMethodWindowVisibleHeight");
            visibleHeightMethod.setAccessible(true);
            heightDiff = (Integer) visibleHeightMethod.invoke(imm);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            Log.w("Utils", e.getLocalizedMessage());

            // Fall back to the root view height minus the stable bottom inset and the visible frame
            int stableInsetBottom;
            try {
                // The stable bottom inset is read from the view's hidden attach info; if that is
                // missing or not reachable, 0 is used.
                Field attachInfoField = View.class.getDeclaredField("mAttachInfo");
                attachInfoField.setAccessible(true);
                Object attachInfo = attachInfoField.get(rootView);
                if (attachInfo != null) {
                    Field stableInsetsField = attachInfo.getClass().getDeclaredField("mStableInsets");
                    stableInsetsField.setAccessible(true);
                    stableInsetBottom = ((Rect) stableInsetsField.get(attachInfo)).bottom;
                } else {
                    stableInsetBottom = 0;
                }
            } catch (NoSuchFieldException | IllegalAccessException e1) {
                Log.w("Utils", e1.getLocalizedMessage());
                stableInsetBottom = 0;
            }
            Rect rect = new Rect();
            rootView.getWindowVisibleDisplayFrame(rect);
            // The rect.top terms cancel, so this is the root height minus the stable bottom inset
            // minus the frame bottom. For example, 2000 - 126 - 1100 = 774.
            heightDiff = rootView.getHeight() - stableInsetBottom - rect.top - (rect.bottom - rect.top);
        }

        // Heights at or below the threshold count as no keyboard.
        if (heightDiff > ThemeUtils.dpToPx(owner.activity, 50)) {
            owner.updateSize(heightDiff);
        } else {
            owner.keyboardVisible = false;
            if(owner.isPopupShowing()) owner.dismiss();
        }
    }
}
