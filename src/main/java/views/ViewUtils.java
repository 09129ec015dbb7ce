package views;

import android.text.TextUtils;
import android.widget.TextView;

public final class ViewUtils {
    private ViewUtils() {
    }

    // A one-line text that scrolls forever; it only moves while the view is selected.
    public static void startMarquee(TextView textView) {
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        textView.setMarqueeRepeatLimit(-1);
        textView.setSelected(true);
    }
}
