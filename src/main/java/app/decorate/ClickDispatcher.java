/*
 * Routes clicks by type. Type 0 treats target as a DecoratorMainActivity: it resets the stored
 * "DIALOG_NOSHOW" flag to false and shows the permission dialog, whose confirmation runs an
 * OverlayPermissionRequester. Any other type treats target as a HomeFragment and opens
 * FontsActivity. A target that does not match its type fails with a ClassCastException.
 */
package app.decorate;

import android.content.Intent;
import android.view.View;

import com.priverex.textstyle.fancyfonts.fancy.DecoratorMainActivity;
import com.priverex.textstyle.fancyfonts.fancy.fonts.FontsActivity;

import app.home.HomeFragment;

import app.accessibility.AccessibilityHelper;
import app.fancy.helpers.PrefsUtils;
import app.fancy.helpers.ShareHandler;

import java.util.Objects;

public final class ClickDispatcher implements View.OnClickListener {
  public final int type;
  public final Object target;

  public ClickDispatcher(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (type) {
      case 0:
        DecoratorMainActivity activity = ((DecoratorMainActivity) target);
        ShareHandler shareHandler = DecoratorMainActivity.SHARE_HANDLER;
        // The flag is reset before the dialog is shown, so the dialog is always offered on this
        // click, under the same key passed to showPermissionDialog.
        PrefsUtils.putPrefBoolean(activity, "DIALOG_NOSHOW", false);
        AccessibilityHelper.showPermissionDialog(
            activity, "DIALOG_NOSHOW", new OverlayPermissionRequester(activity));
        break;
      default:
        HomeFragment host = (HomeFragment) target;
        Objects.requireNonNull(host);
        host.startActivity(new Intent(host.context, FontsActivity.class));
    }
  }
}
