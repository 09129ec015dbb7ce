/*
 * Runnable that shows an alert dialog reading "Purchase Successful" on the main activity. Building
 * and showing the dialog needs a thread with a Looper, normally the main thread.
 */
package app.ui;

import com.priverex.textstyle.fancyfonts.fancy.fonts.MainActivity;

import java.util.Objects;

public final class PurchaseSuccessTask implements Runnable {
    public final MainActivity activity;

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mainActivity);
        Objects.requireNonNull(mainActivity);
        builder.setMessage("Purchase Successful");
        builder.create().show();
    }

    public PurchaseSuccessTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
