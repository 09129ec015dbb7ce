/*
 * Runs when the permission dialog is confirmed: it opens the system screen where the user can
 * allow this app to draw over other apps.
 */
package app.decorate;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.priverex.textstyle.fancyfonts.fancy.DecoratorMainActivity;

import app.accessibility.AccessibilityHelper;
import app.fancy.helpers.ShareHandler;

import java.util.Objects;

public final class OverlayPermissionRequester implements AccessibilityHelper.DialogCallback {
  public final DecoratorMainActivity activity;

  public OverlayPermissionRequester(DecoratorMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onConfirmed() {
    DecoratorMainActivity activity = this.activity;
    ShareHandler shareHandler = DecoratorMainActivity.SHARE_HANDLER;
    Objects.requireNonNull(activity);
    // The "package:" URI points the settings screen at this app. The outcome comes back to the
    // activity's onActivityResult under request code 123, so that handler must check the same
    // number.
    activity.startActivityForResult(
        new Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:" + activity.getPackageName())),
        123);
  }
}
