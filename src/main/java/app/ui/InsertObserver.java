/*
 * Reacts to an insert result according to kind: kind 0 asks FancyFontsView's view model to
 * refresh, and any other kind shows SymbolPanel's symbol container and logs the number.
 */
package app.ui;

import android.util.Log;

import com.priverex.textstyle.fancyfonts.fancy.fonts.FancyFontsView;

import app.symbol.SymbolPanel;

public final class InsertObserver implements androidx.lifecycle.Observer {
  public final int kind;
  public final Object target;

  public InsertObserver(Object obj, int kind) {
    this.kind = kind;
    this.target = obj;
  }

  public final void onChanged(Object obj) {
    Object owner = target;
    switch (kind) {
      case 0: {
        FancyFontsView fancyFontsView = (FancyFontsView) owner;
        Integer num = (Integer) obj;
        // The Integer itself is ignored, and any change triggers a refresh.
        fancyFontsView.viewModel.refresh();
        return;
      }
      default: {
        SymbolPanel symbolPanel = (SymbolPanel) owner;
        Integer num2 = (Integer) obj;
        // 0 is View.VISIBLE.
        symbolPanel.symbolContainer.setVisibility(0);
        Log.e("TagFancyFonts'", "Insert britenix:" + num2);
        return;
      }
    }
  }
}
