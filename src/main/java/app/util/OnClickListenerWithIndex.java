package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.priverex.textstyle.fancyfonts.R;
import com.priverex.textstyle.fancyfonts.fancy.FancyFontsFragment;
import com.priverex.textstyle.fancyfonts.fancy.fonts.BaseAppFontsActivity;

import app.accessibility.AccessibilityHelper;

/**
 * Click listener whose index picks the action and the expected target type. Index 1: the
 * enable-service button of a FancyFontsFragment explains the permission, then opens the
 * accessibility settings while the service is off, else the overlay permission screen. Index 2:
 * the symbols icon of a BaseAppFontsActivity opens the symbol page (page 1) of the keyboard popup.
 */
public final class OnClickListenerWithIndex implements View.OnClickListener {
    public final Object target;
    public final int index;

    public OnClickListenerWithIndex(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 1: {
                Context context = ((FancyFontsFragment) target).context;
                AccessibilityHelper.showPermissionDialog(context, "DIALOG_NOSHOW", () -> {
                    if (!AccessibilityHelper.isAccessibilityServiceEnabled(context)) {
                        context.startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
                    } else {
                        context.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName())));
                    }
                });
                return;
            }
            case 2: {
                BaseAppFontsActivity activity = (BaseAppFontsActivity) target;
                activity.updateToolbarIcons();
                activity.symbolsIcon.setImageResource(R.drawable.ic_symbol_36_white);
                activity.keyboardController.showPage(1);
                return;
            }
            default:
                return;
        }
    }
}
