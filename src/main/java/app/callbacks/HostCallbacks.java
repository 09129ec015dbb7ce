package app.callbacks;

/**
 * Callbacks MainActivity answers for the screens it hosts: text for the Text tools tab, messages
 * and a ready signal.
 */
public interface HostCallbacks {
    void sendTextToFragment(String text);

    void onMessageReceived(String message);

    void onReady();
}
