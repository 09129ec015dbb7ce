package tags;

// Receives the symbol picked in a symbols grid.
public interface TagSelectionListener {

    void onSymbolSelected(String symbol);
}
