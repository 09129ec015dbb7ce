package instagram;

import android.view.View;

import com.priverex.textstyle.fancyfonts.fancy.instagram.InstagramBioActivity;

import app.util.OnLongClickListenerWithArg;

/**
 * The bio editor's save option: the text goes to the bio history (type 1) through the same save
 * path as the save icon.
 */
public final class SaveTextOptionClickListener implements View.OnClickListener {
    public final InstagramBioActivity activity;

    public SaveTextOptionClickListener(InstagramBioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new OnLongClickListenerWithArg(activity, 1).onClick(view);
    }
}
