// Stands for Firebase's component event handler (com.google.firebase.events.EventHandler, not served here).
package eventbus;

public interface EventSubscriber {

    void onEvent(AppEvent event);
}
