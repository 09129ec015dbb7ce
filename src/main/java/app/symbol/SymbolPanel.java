package app.symbol;

import android.view.View;

/**
 * Holder of a symbol container view that InsertObserver (kinds other than 0) makes visible.
 */
public final class SymbolPanel {
    public View symbolContainer;
}
