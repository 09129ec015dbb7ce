package app.fancy.listeners;

import app.db.FontItem;

/**
 * Told when a cell of the symbols grid is tapped. SymbolsFragment puts the symbol into its input
 * at the cursor.
 */
public interface FontPickerListener {
    void insertSymbol(FontItem item, String symbol);

    void onSymbolChosen(String symbol);

    void onCancel();
}
