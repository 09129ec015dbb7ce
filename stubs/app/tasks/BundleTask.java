// Stands for the app measurement SDK's "log event" task (Google Play services, not served here). With no
// measurement service the event goes nowhere.
package app.tasks;

import android.os.Bundle;

public final class BundleTask implements Runnable {

    public BundleTask(TaskQueue queue, String origin, String name, Bundle params, boolean fromApp) {
    }

    @Override
    public void run() {
    }
}
