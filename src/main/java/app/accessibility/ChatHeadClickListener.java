/*
 * Routes one click to one of three actions chosen by an int code. The stored target is cast to the
 * type that code expects, and the listener then does one of these: opens the app from the floating
 * service and stops the service, dismisses a dialog fragment, or shows the hashtags sheet
 * full-screen from an activity.
 */
package app.accessibility;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.priverex.textstyle.fancyfonts.R;
import com.priverex.textstyle.fancyfonts.fancy.accessibility.FloatingService;
import com.priverex.textstyle.fancyfonts.fancy.fonts.MainActivity;

import app.hashtag.HashTagsFragment;

public final class ChatHeadClickListener implements View.OnClickListener {
    /**
     * Held as Object so one class can serve all three owners. A target that does not match the
     * class its type expects throws ClassCastException on click, not at construction.
     */
    public final Object target;
    public final int type;

    /**
     * type 0 expects the FloatingService, 1 a dialog fragment to close, any other value the
     * activity that opens the hashtags sheet.
     */
    public ChatHeadClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                // The chat head opens the app and goes away.
                FloatingService service = (FloatingService) target;
                // FLAG_ACTIVITY_NEW_TASK is required because a service has no task of its own to
                // start an activity into.
                service.startActivity(new Intent(service, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                service.stopSelf();
                break;
            case 1:
                ((DialogFragment) target).dismiss();
                break;
            default:
                FragmentActivity activity = (FragmentActivity) target;
                DialogFragment hashTagsFragment = new HashTagsFragment();
                // The full-screen style must be set before show, since the dialog reads it when
                // its window is created.
                hashTagsFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
                hashTagsFragment.show(activity.getSupportFragmentManager(), "HashTagsDialog");
                break;
        }
    }
}
