/*
 * Shared singleton dialog-button listener that only dismisses the dialog, whichever button was
 * pressed.
 */
package app.decorate;

import android.content.DialogInterface;

import com.priverex.textstyle.fancyfonts.fancy.DecoratorMainActivity;

import app.fancy.helpers.ShareHandler;

public final class DismissListener implements DialogInterface.OnClickListener {
  public static final DismissListener INSTANCE = new DismissListener();

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    ShareHandler shareHandler = DecoratorMainActivity.SHARE_HANDLER;
    dialog.dismiss();
  }
}
