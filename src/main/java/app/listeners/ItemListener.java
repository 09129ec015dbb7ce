package app.listeners;

/**
 * Told when a history row is tapped, with the row's text.
 */
public interface ItemListener {
    void onItemSelected(String text);
}
