package app.util;

import android.view.View;

import com.priverex.textstyle.fancyfonts.fancy.fonts.BaseAppFontsActivity;
import com.priverex.textstyle.fancyfonts.fancy.instagram.InstagramBioActivity;

import java.util.Date;

import app.db.AppRepository;
import app.db.HistoryItem2;

/**
 * Save icon (arg 1) of a BaseAppFontsActivity: stores the current text as a history row of the
 * screen's category (1 for the Instagram bio editor, 0 otherwise, the pages its history icon
 * shows), then tells open history lists to reload.
 */
public final class OnLongClickListenerWithArg implements View.OnClickListener {
    public final Object target;
    public final int arg;

    public OnLongClickListenerWithArg(Object target, int arg) {
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onClick(View view) {
        BaseAppFontsActivity activity = (BaseAppFontsActivity) target;
        HistoryItem2 item = new HistoryItem2();
        item.content = activity.inputEditText.getText().toString();
        item.type = activity instanceof InstagramBioActivity ? 1 : 0;
        item.createdOn = new Date();
        item.updatedOn = item.createdOn;
        AppRepository.getInstance(activity).addHistory(item);
    }
}
