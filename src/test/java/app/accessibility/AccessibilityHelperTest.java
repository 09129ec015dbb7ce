/*
 * Checks AccessibilityHelper under Robolectric in two ways. The first test sets the secure
 * settings to see whether the helper reports the bubble service as on. The second checks that the
 * permission dialog's enable button stores the don't-show choice, runs the callback and closes the
 * dialog. That test reaches the dialog through the helper's static dialog field, so it relies on
 * showPermissionDialog having set that field.
 */
package app.accessibility;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;
import android.widget.CheckBox;

import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;

import com.priverex.textstyle.fancyfonts.R;
import com.priverex.textstyle.fancyfonts.fancy.accessibility.FloatingBubbleService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.fancy.helpers.PrefsUtils;

@RunWith(RobolectricTestRunner.class)
public class AccessibilityHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void tellsWhetherTheBubbleServiceIsOn() {
        // Nothing is set yet, so the service must read as off.
        assertFalse(AccessibilityHelper.isAccessibilityServiceEnabled(context));
        Settings.Secure.putInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        // The bubble service is listed second, after another service and a colon, so the helper
        // must find it inside a list rather than match the whole value.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "com.example.reader/.Reader:" + context.getPackageName() + "/" + FloatingBubbleService.class.getName());
        assertTrue(AccessibilityHelper.isAccessibilityServiceEnabled(context));
        // the service list alone is not enough while accessibility is off
        Settings.Secure.putInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 0);
        assertFalse(AccessibilityHelper.isAccessibilityServiceEnabled(context));
    }

    @Test
    public void permissionDialogEnableRemembersDontShowAndConfirms() {
        boolean[] confirmed = {false};
        // The dialog's views need a themed context, and the one-element array lets the lambda
        // record that it ran.
        AccessibilityHelper.showPermissionDialog(new ContextThemeWrapper(context, R.style.AppTheme), "DIALOG_NOSHOW", () -> confirmed[0] = true);
        ((CheckBox) AccessibilityHelper.dialog.findViewById(R.id.checkedTextView)).setChecked(true);
        AccessibilityHelper.dialog.findViewById(R.id.enableAcces).performClick();
        assertTrue(confirmed[0]);
        // Checking the box before the click must store true under the key the test passed in.
        assertTrue(PrefsUtils.getPrefBoolean(context, "DIALOG_NOSHOW", false));
        assertFalse(AccessibilityHelper.dialog.isShowing());
    }
}
