// Stands for the app measurement SDK's "clear conditional user property" task (Google Play services, not
// served here). With no measurement service there is nothing to clear.
package tracking;

import android.os.Bundle;

public final class ClearConditionalPropertyTask implements Runnable {

    public ClearConditionalPropertyTask(MeasurementClient client, String name, String clearEventName, Bundle clearEventParams) {
    }

    @Override
    public void run() {
    }
}
