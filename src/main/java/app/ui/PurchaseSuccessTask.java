package app.ui;

import com.priverex.textstyle.fancyfonts.fancy.fonts.MainActivity;

import java.util.Objects;

/**
 * Shows a dialog with the text "Purchase Successful"; it touches UI, so run it on the main thread.
 */
public final class PurchaseSuccessTask implements Runnable {
    public final MainActivity activity;

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        androidx.appcompat.app.d_2.a_2 builder = new androidx.appcompat.app.d_2.a_2(mainActivity);
        Objects.requireNonNull(mainActivity);
        builder.a.f = "Purchase Successful";
        builder.a().show();
    }

    public PurchaseSuccessTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
