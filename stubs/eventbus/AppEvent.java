// Stands for Firebase's component event (com.google.firebase.events.Event, not served here).
package eventbus;

public final class AppEvent {
}
