/*
 * Ripple color and drawable helpers. createRippleColor turns a color list into one keyed on
 * selected, focused and default states, with each color's alpha doubled. sanitizeRippleColor maps
 * null to transparent and otherwise only logs a warning before returning its input.
 * RippleDrawableFactory wraps a white oval in an inset and applies the theme's highlight color as
 * the ripple.
 */
package app.ripple;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;
import android.util.TypedValue;

import com.priverex.textstyle.fancyfonts.R;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.ColorUtils;
import com.google.android.material.resources.MaterialAttributes;

public final class RippleUtils {
    public static final String TAG = RippleUtils.class.getSimpleName();
    public static final int[] STATE_FOCUSED = {android.R.attr.state_focused};
    public static final int[] STATE_ENABLED_PRESSED = {android.R.attr.state_enabled, android.R.attr.state_pressed};
    public static final int[] STATE_PRESSED = {android.R.attr.state_pressed};
    public static final int[] STATE_SELECTED = {android.R.attr.state_selected};
    public static final int[] STATE_SELECTED_PRESSED = {android.R.attr.state_selected, android.R.attr.state_pressed};

    /**
     * State sets are matched in order and StateSet.NOTHING matches anything, so it must stay last.
     * Example: a selected and focused view takes the selected-pressed color.
     */
    public static final ColorStateList createRippleColor(ColorStateList colorStateList) {
        return new ColorStateList(
                new int[][]{
                        STATE_SELECTED,
                        STATE_FOCUSED,
                        StateSet.NOTHING
                },
                new int[]{
                        resolveStateColor(colorStateList, STATE_SELECTED_PRESSED),
                        resolveStateColor(colorStateList, STATE_FOCUSED),
                        resolveStateColor(colorStateList, STATE_PRESSED)
                });
    }

    public static final int resolveStateColor(ColorStateList colorStateList, int[] states) {
        // A null list yields 0, which stays fully transparent after the alpha doubling.
        int color = colorStateList != null ? colorStateList.getColorForState(states, colorStateList.getDefaultColor()) : 0;
        // Alpha is doubled and capped at 255: 64 becomes 128, and 200 becomes 255.
        return ColorUtils.setAlphaComponent(color, Math.min(Color.alpha(color) * 2, 255));
    }

    // Raw ids: state_enabled, state_focused, state_pressed, state_hovered.
    public static final boolean isInteractiveState(int[] states) {
        // Needs the enabled id plus at least one of the other three. Example: {enabled, pressed}
        // gives true, while {pressed} alone gives false.
        boolean enabled = false;
        boolean interactive = false;
        for (int i : states) {
            if (i == 16842910) {
                enabled = true;
            } else if (i == 16842908 || i == 16842919 || i == 16843623) {
                interactive = true;
            }
        }
        return enabled && interactive;
    }

    public static final ColorStateList sanitizeRippleColor(ColorStateList colorStateList) {
        boolean transparentDefault = false;
        if (colorStateList == null) {
            return ColorStateList.valueOf(0);
        }
        int i = Build.VERSION.SDK_INT;
        // Only API 22 to 27 with a fully transparent default color can trigger the warning.
        if (i >= 22 && i <= 27 && Color.alpha(colorStateList.getDefaultColor()) == 0) {
            transparentDefault = true;
        }
        if (transparentDefault && Color.alpha(colorStateList.getColorForState(STATE_ENABLED_PRESSED, 0)) != 0) {
            Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
        }
        // Every non-null list is returned unchanged.
        return colorStateList;
    }

    public static final class RippleDrawableFactory {
        /**
         * The int passed as color is used as the inset on all four sides.
         */
        public static Drawable build(Context context, int color) {
            return buildRipple(context, color);
        }

        private static Drawable buildRipple(Context context, int color) {
            Drawable insetDrawable;
            GradientDrawable gradient = new GradientDrawable();
            // -1 is 0xFFFFFFFF, opaque white.
            gradient.setColor(-1);
            gradient.setShape(GradientDrawable.OVAL);

            insetDrawable = new InsetDrawable(gradient, color, color, color, color);

            ColorStateList fallbackColor = ColorStateList.valueOf(0);
            TypedValue resolve = MaterialAttributes.resolve(context, R.attr.colorControlHighlight);
            // If the attribute points to a resource, the color state list is loaded from it;
            // inline data becomes a single color; an unresolved attribute gives null, which falls
            // back to transparent.
            ColorStateList c = (resolve == null || resolve.resourceId == 0) ?
                    (resolve != null) ? ColorStateList.valueOf(resolve.data) : null
                    : AppCompatResources.getColorStateList(context, resolve.resourceId);

            ColorStateList rippleColor = (c != null) ? c : fallbackColor;
            // With no mask layer, the inset oval itself is the ripple's content.
            return new RippleDrawable(rippleColor, null, insetDrawable);
        }
    }
}
