// Stands for the app measurement SDK's client (Google Play services, not served here). EventBridge and
// SubscriptionAdapter cast the same client to this name and to TaskQueue, so it is one. There is no
// measurement service: nothing is stored, so every read is empty.
package tracking;

import app.tasks.TaskQueue;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MeasurementClient extends TaskQueue {

    public Map<String, Object> getUserProperties(String origin, String prefix, boolean includeInternal) {
        return Collections.emptyMap();
    }

    public void execute(Runnable task) {
        task.run();
    }

    public List getConditionalUserProperties(String origin, String prefix) {
        return Collections.emptyList();
    }

    public int getMaxUserProperties(String origin) {
        return 0;
    }
}
