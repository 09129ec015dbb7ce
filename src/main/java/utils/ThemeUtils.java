package utils;

import android.content.Context;
import android.content.res.Configuration;
import android.util.TypedValue;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

/**
 * Small helpers of the keyboard popup.
 */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    // In landscape the keyboard would open in full-screen extract mode and hide the popup, unless
    // the field already asks for no extract UI.
    public static boolean shouldChangeImeOptions(Context context, EditText editText) {
        return (editText.getImeOptions() & EditorInfo.IME_FLAG_NO_EXTRACT_UI) == 0
                && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
