// Stands for the app measurement SDK's "set conditional user property" task (Google Play services, not
// served here). With no measurement service the property is kept nowhere.
package tracking;

import android.os.Bundle;

public final class SetConditionalPropertyTask implements Runnable {

    public SetConditionalPropertyTask(MeasurementClient client, Bundle property) {
    }

    @Override
    public void run() {
    }
}
