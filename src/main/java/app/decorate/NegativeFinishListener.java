/*
 * Closes the held TextDecoratorActionActivity on a dialog click; StylePickerObserver attaches it
 * to the "Close" button, and the button index is ignored.
 */
package app.decorate;

import android.content.DialogInterface;

import com.priverex.textstyle.fancyfonts.fancy.TextDecoratorActionActivity;

public final class NegativeFinishListener implements DialogInterface.OnClickListener
{
    public final TextDecoratorActionActivity activity;

    public NegativeFinishListener(TextDecoratorActionActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        activity.finish();
    }
}
