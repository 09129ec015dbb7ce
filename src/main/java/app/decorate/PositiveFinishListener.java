/*
 * Closes the held TextDecoratorActionActivity on a dialog click; StylePickerObserver attaches it
 * to the "Set" button, and finishing is its only action.
 */
package app.decorate;

import android.content.DialogInterface;

import com.priverex.textstyle.fancyfonts.fancy.TextDecoratorActionActivity;

public final class PositiveFinishListener implements DialogInterface.OnClickListener
{
    public final TextDecoratorActionActivity activity;

    public PositiveFinishListener(TextDecoratorActionActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        activity.finish();
    }
}
