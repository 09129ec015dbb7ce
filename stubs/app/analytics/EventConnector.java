// Stands for Firebase Analytics' AnalyticsConnector (firebase-analytics is not served here): only the
// members EventBridge implements.
package app.analytics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface EventConnector {

    Map<String, Object> getUserProperties(boolean includeInternal);

    void logEvent(String eventName, Bundle bundle);

    void setConditionalUserProperty(ConditionalProperty property);

    void clearConditionalUserProperty(String name);

    List getConditionalUserProperties(String origin);

    int getMaxUserProperties(String origin);

    // Stands for AnalyticsConnector.ConditionalUserProperty: the fields EventBridge reads and writes.
    final class ConditionalProperty {
        public String origin;
        public String name;
        public Object value;
        public String triggerEventName;
        public long triggerTimeout;
        public String timedOutEventName;
        public Bundle timedOutEventParams;
        public String triggeredEventName;
        public Bundle triggeredEventParams;
        public long timeToLive;
        public String expiredEventName;
        public Bundle expiredEventParams;
        public long creationTimestamp;
        public boolean active;
        public long triggeredTimestamp;
    }
}
