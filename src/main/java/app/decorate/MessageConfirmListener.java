/*
 * Confirms a text dialog: the entered text is delivered through a prepared Message to its target
 * Handler.
 */
package app.decorate;

import android.content.DialogInterface;
import android.os.Message;
import android.text.TextUtils;

import com.google.android.material.textfield.TextInputEditText;
import com.priverex.textstyle.fancyfonts.fancy.DecoratorMainActivity;

import app.fancy.helpers.ShareHandler;

public final class MessageConfirmListener implements DialogInterface.OnClickListener {
  public final TextInputEditText editText;
  public final Message message;

  public MessageConfirmListener(TextInputEditText editText, Message message) {
    this.editText = editText;
    this.message = message;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    TextInputEditText editText = this.editText;
    Message message = this.message;
    ShareHandler shareHandler = DecoratorMainActivity.SHARE_HANDLER;
    String text = editText.getText().toString();
    // Empty input shows an error on the field and leaves the message unsent, so the user can
    // correct it and press again.
    if (TextUtils.isEmpty(text)) {
      editText.setError("Empty Message");
    } else {
      // The text travels in obj, and sendToTarget hands the message to the Handler it was obtained
      // for.
      message.obj = text;
      message.sendToTarget();
    }
  }
}
