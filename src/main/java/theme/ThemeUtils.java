package theme;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

public final class ThemeUtils {
    private ThemeUtils() {
    }

    // The colour the theme gives attr, or colorRes when the theme gives none.
    public static int resolveColor(Context context, int attr, int colorRes) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        int color = value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
        return color != 0 ? color : ContextCompat.getColor(context, colorRes);
    }
}
