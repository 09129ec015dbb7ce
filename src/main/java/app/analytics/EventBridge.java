/*
 * Connects an EventConnector to a MeasurementClient held in the adapter's target field. Events and
 * conditional user properties pass through EventFilter checks first, and anything rejected is
 * dropped without an error. An accepted conditional property is flattened into a Bundle and handed
 * to the client as a SetConditionalPropertyTask. getConditionalUserProperties rebuilds
 * ConditionalProperty objects from the client's Bundles using the same keys the setter writes.
 * User-property reads, clearing and the maximum count go straight to the client.
 */
package app.analytics;

import android.os.Bundle;

import util.BaseHelper;

import app.media.SubscriptionAdapter;

import eventfilter.EventFilter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import tracking.ClearConditionalPropertyTask;
import tracking.MeasurementClient;
import tracking.SetConditionalPropertyTask;

public final class EventBridge implements EventConnector {
  /**
   * Volatile, so a value stored by one thread is seen by other threads without locking.
   */
  public static volatile EventBridge instance;

  /**
   * Every client call casts target to MeasurementClient, so any other target type fails with a
   * ClassCastException at that call.
   */
  public final SubscriptionAdapter measurement;

  public EventBridge(SubscriptionAdapter subscriptionAdapter) {
    // A null adapter is rejected here with a NullPointerException carrying "null reference", so
    // later calls can read measurement without checking it.
    Objects.requireNonNull(subscriptionAdapter, "null reference");
    this.measurement = subscriptionAdapter;
    new ConcurrentHashMap();
  }

  @Override
  public final Map<String, Object> getUserProperties(boolean includeInternal) {
    // includeInternal is passed on unchanged, and the two leading arguments are always null; the
    // client's map is returned without filtering.
    return ((MeasurementClient) measurement.target).getUserProperties(null, null, includeInternal);
  }

  @Override
  public final void logEvent(String eventName, Bundle bundle) {
    // Three checks run in order, and the first that fails ends the call silently. The origin used
    // in the checks is the same one the event is logged under, so the origin-specific rules apply
    // to what is actually sent.
    if (!EventFilter.isOriginAllowed("fp")) {
      return;
    }
    if (!EventFilter.isEventAllowed(eventName, bundle)) {
      return;
    }
    if (!EventFilter.isEventAllowedForOrigin("fp", eventName, bundle)) {
      return;
    }
    measurement.logEvent("fp", eventName, bundle);
  }

  @Override
  public final void setConditionalUserProperty(EventConnector.ConditionalProperty property) {
    List<String> list = EventFilter.entries;
    String origin = property.origin;
    // Stays false unless every nested check passes, so a null or empty origin, a failed value copy
    // or any rejected name or event ends in the early return below.
    boolean allowed = false;
    if (origin != null) {
      if (!origin.isEmpty()) {
        Object value = property.value;
        Object copy = null;
        // A null value needs no copy check; only a non-null value must survive the round trip.
        if (value != null) {
          // The value has to survive a serialization round trip
          try {
            ObjectOutputStream objectOutputStream = null;
            ObjectInputStream objectInputStream = null;
            Object readObject;
            try {
              ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
              objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
              // A value whose class is not Serializable makes writeObject throw
              // NotSerializableException, an IOException; that is caught below, copy stays null
              // and the property is rejected.
              objectOutputStream.writeObject(value);
              objectOutputStream.flush();
              objectInputStream =
                  new ObjectInputStream(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()));
              readObject = objectInputStream.readObject();
            } catch (Throwable th) {
              if (objectOutputStream != null) {
                objectOutputStream.close();
              }
              if (objectInputStream != null) {
                objectInputStream.close();
              }
              throw th;
            }
            objectOutputStream.close();
            objectInputStream.close();
            // copy serves only as a success flag for the check below; the bundle is built from
            // property.value itself.
            copy = readObject;
          } catch (IOException | ClassNotFoundException unused) {
          }
        }
        if (value == null || copy != null) {
          if (EventFilter.isOriginAllowed(origin)) {
            String name = property.name;
            boolean nameAllowed;
            // Three reserved names are tied to specific origins: "_ce1" and "_ce2" are accepted
            // only from "fcm" or "frc", and "_ln" only from "fcm" or "fiam".
            if ("_ce1".equals(name) || "_ce2".equals(name)) {
              nameAllowed = origin.equals("fcm") || origin.equals("frc");
            } else if ("_ln".equals(name)) {
              nameAllowed = origin.equals("fcm") || origin.equals("fiam");
            } else if (EventFilter.reservedNames.contains(name)) {
              nameAllowed = false;
            } else {
              // Any other name is accepted unless it is in reservedNames or fully matches one of
              // the reservedPatterns regexes, since String.matches tests the whole name.
              nameAllowed = true;
              Iterator<String> it = EventFilter.reservedPatterns.iterator();
              while (it.hasNext()) {
                if (name.matches((String) it.next())) {
                  nameAllowed = false;
                  break;
                }
              }
            }
            if (nameAllowed) {
              String expiredEventName = property.expiredEventName;
              // Each of the expired, triggered and timed-out events is checked the same way. A
              // null name means there is nothing to check, and a non-null name must pass both the
              // general and the origin-specific filter. For example, an expired event that the
              // filter rejects rejects the whole property.
              if (expiredEventName == null
                  || (EventFilter.isEventAllowed(expiredEventName, property.expiredEventParams)
                      && EventFilter.isEventAllowedForOrigin(
                          origin, property.expiredEventName, property.expiredEventParams))) {
                String triggeredEventName = property.triggeredEventName;
                if (triggeredEventName == null
                    || (EventFilter.isEventAllowed(triggeredEventName, property.triggeredEventParams)
                        && EventFilter.isEventAllowedForOrigin(
                            origin, property.triggeredEventName, property.triggeredEventParams))) {
                  String timedOutEventName = property.timedOutEventName;
                  if (timedOutEventName == null
                      || (EventFilter.isEventAllowed(timedOutEventName, property.timedOutEventParams)
                          && EventFilter.isEventAllowedForOrigin(
                              origin, property.timedOutEventName, property.timedOutEventParams))) {
                    allowed = true;
                  }
                }
              }
            }
          }
        }
      }
    }
    if (!allowed) {
      return;
    }
    SubscriptionAdapter subscriptionAdapter = measurement;
    // Null strings and bundles are left out, while the three longs and the active flag are always
    // written. The keys match those read back in getConditionalUserProperties, where a missing key
    // becomes null, 0 or false.
    Bundle bundle = new Bundle();
    String originValue = property.origin;
    if (originValue != null) {
      bundle.putString("origin", originValue);
    }
    String nameValue = property.name;
    if (nameValue != null) {
      bundle.putString("name", nameValue);
    }
    Object propertyValue = property.value;
    if (propertyValue != null) {
      // The value's type varies, so it goes through BaseHelper.putValue, which takes an Object,
      // rather than a typed put.
      BaseHelper.putValue(bundle, propertyValue);
    }
    String triggerEventName = property.triggerEventName;
    if (triggerEventName != null) {
      bundle.putString("trigger_event_name", triggerEventName);
    }
    bundle.putLong("trigger_timeout", property.triggerTimeout);
    String timedOutEventName = property.timedOutEventName;
    if (timedOutEventName != null) {
      bundle.putString("timed_out_event_name", timedOutEventName);
    }
    Bundle timedOutEventParams = property.timedOutEventParams;
    if (timedOutEventParams != null) {
      bundle.putBundle("timed_out_event_params", timedOutEventParams);
    }
    String triggeredEventName = property.triggeredEventName;
    if (triggeredEventName != null) {
      bundle.putString("triggered_event_name", triggeredEventName);
    }
    Bundle triggeredEventParams = property.triggeredEventParams;
    if (triggeredEventParams != null) {
      bundle.putBundle("triggered_event_params", triggeredEventParams);
    }
    bundle.putLong("time_to_live", property.timeToLive);
    String expiredEventName = property.expiredEventName;
    if (expiredEventName != null) {
      bundle.putString("expired_event_name", expiredEventName);
    }
    Bundle expiredEventParams = property.expiredEventParams;
    if (expiredEventParams != null) {
      bundle.putBundle("expired_event_params", expiredEventParams);
    }
    bundle.putLong("creation_timestamp", property.creationTimestamp);
    bundle.putBoolean("active", property.active);
    bundle.putLong("triggered_timestamp", property.triggeredTimestamp);
    MeasurementClient client = (MeasurementClient) subscriptionAdapter.target;
    Objects.requireNonNull(client);
    // The bundle is not applied here; it is wrapped in a task and handed to the client's execute.
    client.execute(new SetConditionalPropertyTask(client, bundle));
  }

  @Override
  public final void clearConditionalUserProperty(String name) {
    MeasurementClient client = (MeasurementClient) measurement.target;
    Objects.requireNonNull(client);
    // Clears by name alone; the two other task arguments are null.
    client.execute(new ClearConditionalPropertyTask(client, name, null, null));
  }

  @Override
  public final List getConditionalUserProperties(String origin) {
    ArrayList arrayList = new ArrayList();
    for (Bundle bundle :
        (List<Bundle>) ((MeasurementClient) measurement.target).getConditionalUserProperties(origin, "")) {
      List<String> list = EventFilter.entries;
      Objects.requireNonNull(bundle, "null reference");
      EventConnector.ConditionalProperty property = new EventConnector.ConditionalProperty();
      String originValue = (String) BaseHelper.getBundleValue(bundle, "origin", String.class, null);
      Objects.requireNonNull(originValue, "null reference");
      property.origin = originValue;
      String nameValue = (String) BaseHelper.getBundleValue(bundle, "name", String.class, null);
      Objects.requireNonNull(nameValue, "null reference");
      property.name = nameValue;
      property.value = BaseHelper.getBundleValue(bundle, "value", Object.class, null);
      property.triggerEventName =
          (String) BaseHelper.getBundleValue(bundle, "trigger_event_name", String.class, null);
      property.triggerTimeout =
          ((Long) BaseHelper.getBundleValue(bundle, "trigger_timeout", Long.class, 0L))
              .longValue();
      property.timedOutEventName =
          (String) BaseHelper.getBundleValue(bundle, "timed_out_event_name", String.class, null);
      property.timedOutEventParams =
          (Bundle) BaseHelper.getBundleValue(bundle, "timed_out_event_params", Bundle.class, null);
      property.triggeredEventName =
          (String) BaseHelper.getBundleValue(bundle, "triggered_event_name", String.class, null);
      property.triggeredEventParams =
          (Bundle) BaseHelper.getBundleValue(bundle, "triggered_event_params", Bundle.class, null);
      property.timeToLive =
          ((Long) BaseHelper.getBundleValue(bundle, "time_to_live", Long.class, 0L))
              .longValue();
      property.expiredEventName =
          (String) BaseHelper.getBundleValue(bundle, "expired_event_name", String.class, null);
      property.expiredEventParams =
          (Bundle) BaseHelper.getBundleValue(bundle, "expired_event_params", Bundle.class, null);
      property.active = ((Boolean) BaseHelper.getBundleValue(bundle, "active", Boolean.class, Boolean.FALSE))
              .booleanValue();
      property.creationTimestamp =
          ((Long) BaseHelper.getBundleValue(bundle, "creation_timestamp", Long.class, 0L))
              .longValue();
      property.triggeredTimestamp =
          ((Long) BaseHelper.getBundleValue(bundle, "triggered_timestamp", Long.class, 0L))
              .longValue();
      arrayList.add(property);
    }
    return arrayList;
  }

  @Override
  public final int getMaxUserProperties(String origin) {
    // The origin is passed straight to the client, and its count is returned unchanged.
    return ((MeasurementClient) measurement.target).getMaxUserProperties(origin);
  }
}
