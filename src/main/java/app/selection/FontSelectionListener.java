package app.selection;

/**
 * Told when a piece of text is chosen in the keyboard popup: a symbol cell or another text to
 * insert at the cursor.
 */
public interface FontSelectionListener {
    void onTextSelected(String text);

    void onSymbolSelected(String symbol);
}
