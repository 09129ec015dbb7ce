// Stand-in for the rating dialog library (smart app rate), which is not served here: a dialog with
// a title and five stars; a rating at or above the threshold calls the rate listener, a lower one
// closes the dialog.
package rating;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

public class RatingDialog extends AppCompatDialog {
    public final RatingBar ratingBar;

    public RatingDialog(Context context, Builder builder) {
        super(context);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(getContext());
        title.setText(builder.title);
        layout.addView(title);
        ratingBar = new RatingBar(getContext());
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (rating >= builder.threshold && builder.ratingListener != null) {
                builder.ratingListener.onSelected(this);
            } else {
                dismiss();
            }
        });
        layout.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(layout);
    }

    public static class Builder {
        public interface RateListener {
            void onSelected(RatingDialog dialog);
        }

        public int threshold = 3;
        public String title;
        public RateListener ratingListener;

        public Builder(Context context) {
        }
    }
}
