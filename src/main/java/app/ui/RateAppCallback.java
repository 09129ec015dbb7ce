/*
 * Rating-dialog listener that dismisses the dialog and opens the app store's rating page for this
 * package. When no activity can handle the store URI, it falls back to a web rating page.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.priverex.textstyle.fancyfonts.fancy.fonts.MainActivity;

import java.text.MessageFormat;
import java.util.Objects;

import rating.RatingDialog;

public final class RateAppCallback implements RatingDialog.Builder.RateListener {
    public final MainActivity activity;

    @Override
    public final void onSelected(RatingDialog dialog) {
        MainActivity mainActivity = this.activity;
        Objects.requireNonNull(mainActivity);
        dialog.dismiss();
        Uri parse = Uri.parse("samsungapps://AppRating/" + mainActivity.getPackageName());
        Intent intent = new Intent("android.intent.action.VIEW", parse);
        intent.addFlags(1208483840);
        try {
            mainActivity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            // MessageFormat replaces {0} in the web URL with the package name. This second
            // startActivity sits outside the try, so an exception from it reaches the caller.
            mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(MessageFormat.format("https://apps.samsung.com/appquery/AppRating.as?appId={0}", new Object[]{mainActivity.getPackageName()}))));
        }
    }

    public RateAppCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
