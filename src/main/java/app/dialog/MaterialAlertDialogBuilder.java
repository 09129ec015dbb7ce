/*
 * Builds AppCompat alert dialogs in the Material alert dialog style. The constructor themes the
 * context, reads four background insets and builds a surface-colored shape drawable. create() then
 * installs that drawable, inset, as the window background. The insets are mapped from start/end to
 * left/right by layout direction and kept in contentInsets. create() also hands them to
 * OutsideTouchListener, so touches in the inset margin count as outside the dialog.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import androidx.appcompat.view.ContextThemeWrapper;

import androidx.core.view.ViewCompat;

import com.priverex.textstyle.fancyfonts.R;

import com.google.android.material.color.MaterialColors;

import com.google.android.material.internal.ThemeEnforcement;

import com.google.android.material.resources.MaterialAttributes;

import com.google.android.material.shape.MaterialShapeDrawable;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;

/**
 * Overrides {@link androidx.appcompat.app.AlertDialog.Builder} to
 * <ul>
 * <li>Apply the theme from {@code R.attr.materialAlertDialogTheme} on top of the Material alert dialog style</li>
 * <li>Inset dialog from window edges</li>
 * <li>Use the theme's surface color for the dialog background</li>
 * <li>Round corners from {@code dialogCornerRadius} on API 28+</li>
 * </ul>
 */
public final class MaterialAlertDialogBuilder extends AlertDialog.Builder {

    /**
     * Background insets in pixels, already mapped to physical left/right for the current layout
     * direction. create() uses all four for the InsetDrawable, while OutsideTouchListener reads
     * only left and top.
     */
    public final Rect contentInsets;
    /**
     * Surface-filled shape built in the constructor; create() sets its elevation and installs it,
     * inset, as the window background.
     */
    public MaterialShapeDrawable dialogBackground;

    public MaterialAlertDialogBuilder(Context context) {
        // The theme id is resolved here as well as inside maybeWrapThemeForDialog, because
        // arguments to super() cannot use instance state. A result of 0 leaves AlertDialog to pick
        // its default dialog theme from the context.
        super(maybeWrapThemeForDialog(context), resolveMaterialAlertDialogTheme(context));

        // From here on the builder's wrapped context is used, so styled attributes and colors
        // resolve against the Material overlay and materialAlertDialogTheme rather than the
        // caller's theme.
        context = getContext();
        Resources.Theme theme = context.getTheme();
        // The indices below are positions in R.styleable.MaterialAlertDialog. Each read
        // falls back to its own dimension resource.
        TypedArray a = ThemeEnforcement.obtainStyledAttributes(
                context,
                null,
                R.styleable.MaterialAlertDialog,
                R.attr.alertDialogStyle,
                R.style.MaterialAlertDialog_MaterialComponents);

        int defaultInset =
                context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start);
        int insetStart =
                a.getDimensionPixelSize(
                        R.styleable.MaterialAlertDialog_backgroundInsetStart, defaultInset);

        defaultInset =
                context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top);
        int insetTop =
                a.getDimensionPixelSize(
                        R.styleable.MaterialAlertDialog_backgroundInsetTop, defaultInset);

        defaultInset =
                context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end);
        int insetEnd =
                a.getDimensionPixelSize(
                        R.styleable.MaterialAlertDialog_backgroundInsetEnd, defaultInset);

        defaultInset =
                context
                        .getResources()
                        .getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom);
        int insetBottom =
                a.getDimensionPixelSize(
                        R.styleable.MaterialAlertDialog_backgroundInsetBottom, defaultInset);

        a.recycle();

        int inset;
        // Rect has no start/end, so in RTL the start inset must become right and the end inset
        // left. For example, start 24 px and end 16 px give left 16 and right 24.
        if (context.getResources().getConfiguration().getLayoutDirection()
                == View.LAYOUT_DIRECTION_RTL) {
            // if RTL, swap left & right
            inset = insetStart;
            insetStart = insetEnd;
            insetEnd = inset;
        }
        contentInsets = new Rect(insetStart, insetTop, insetEnd, insetBottom);

        // Set the dialog background to the current theme's surface color
        int surfaceColor =
                MaterialColors.getColor(
                        context,
                        R.attr.colorSurface,
                        MaterialAlertDialogBuilder.class.getCanonicalName());
        MaterialShapeDrawable background = new MaterialShapeDrawable(context, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        // Sets up the theme's elevation overlay so that the elevation applied in create() can
        // affect the surface fill.
        background.initializeElevationOverlay(context);
        background.setFillColor(ColorStateList.valueOf(surfaceColor));

        // Allow API 28 to display round corners instead of bounded corners respecting
        // dialogCornerRadius variable if provided
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TypedValue dialogCornerRadius = new TypedValue();
            theme.resolveAttribute(android.R.attr.dialogCornerRadius, dialogCornerRadius, true);
            float cornerRadius =
                    dialogCornerRadius.getDimension(getContext().getResources().getDisplayMetrics());
            // The dimension is computed before the type check, but it is applied only when the
            // attribute resolves to a dimension of zero or more; otherwise the style's own corner
            // shape is kept.
            if (dialogCornerRadius.type == TypedValue.TYPE_DIMENSION && cornerRadius >= 0) {
                background.setShapeAppearanceModel(background.getShapeAppearanceModel().withCornerSize(cornerRadius));
            }
        }

        dialogBackground = background;
    }

    @Override
    public AlertDialog create() {
        AlertDialog alertDialog = super.create();
        Window window = alertDialog.getWindow();
        View dialogView = window.getDecorView();
        // The instanceof test also fails when dialogBackground is null, leaving elevation unset;
        // otherwise the drawable takes the decor view's elevation.
        if (dialogBackground instanceof MaterialShapeDrawable) {
            dialogBackground.setElevation(ViewCompat.getElevation(dialogView));
        }
        // The InsetDrawable leaves an undrawn margin of contentInsets around the visible card,
        // while the window itself keeps its full size.
        InsetDrawable inset =
                new InsetDrawable(
                        dialogBackground,
                        contentInsets.left,
                        contentInsets.top,
                        contentInsets.right,
                        contentInsets.bottom);
        window.setBackgroundDrawable(inset);

        // Touches that land in that margin are handled by OutsideTouchListener as touches outside
        // the dialog.
        dialogView.setOnTouchListener(new OutsideTouchListener(alertDialog, contentInsets));

        return alertDialog;
    }

    /**
     * Each setter override returns this same builder after delegating to AlertDialog.Builder, so
     * chained calls stay on this instance.
     */
    @Override
    public AlertDialog.Builder setMultiChoiceItems(CharSequence[] items, boolean[] checkedItems, DialogInterface.OnMultiChoiceClickListener listener) {
        super.setMultiChoiceItems(items, checkedItems, listener);
        return this;
    }

    @Override
    public AlertDialog.Builder setPositiveButton(CharSequence text,
                            DialogInterface.OnClickListener listener) {
        super.setPositiveButton(text, listener);
        return this;
    }

    @Override
    public AlertDialog.Builder setSingleChoiceItems(final CharSequence[] items, int checkedItem, final DialogInterface.OnClickListener listener) {
        super.setSingleChoiceItems(items, checkedItem, listener);
        return this;
    }

    @Override
    public AlertDialog.Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        super.setNegativeButton(text, listener);
        return this;
    }

    @Override
    public AlertDialog.Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
        super.setNeutralButton(null, null);
        return this;
    }

    @Override
    public AlertDialog.Builder setView(View view) {
        super.setView(view);
        return this;
    }

    /**
     * Adds the neutral button with the literal label Edit; the label is not a string resource, so
     * it is not localized.
     */
    public MaterialAlertDialogBuilder withEditButton(DialogInterface.OnClickListener listener) {
        super.setNeutralButton("Edit", listener);
        return this;
    }

    /**
     * Static because it runs inside the super() call. It layers the Material theme overlay taken
     * from alertDialogStyle first, then materialAlertDialogTheme when that attribute is set.
     */
    private static Context maybeWrapThemeForDialog(Context context) {
        int materialAlertDialogThemeUsed = resolveMaterialAlertDialogTheme(context);
        Context themedContext = MaterialThemeOverlay.wrap(context, null, R.attr.alertDialogStyle,
                R.style.MaterialAlertDialog_MaterialComponents);

        if (materialAlertDialogThemeUsed != 0) {
            // Apply the theme from materialAlertDialogTheme on top of the wrapped context
            return new ContextThemeWrapper(themedContext, materialAlertDialogThemeUsed);
        } else {
            return themedContext;
        }
    }

    /**
     * Returns the resource id held in the attribute's data, or 0 when the theme does not define
     * materialAlertDialogTheme.
     */
    private static int resolveMaterialAlertDialogTheme(Context context) {
        TypedValue materialAlertDialogTheme =
                MaterialAttributes.resolve(context, R.attr.materialAlertDialogTheme);
        return materialAlertDialogTheme == null ? 0 : materialAlertDialogTheme.data;
    }
}
