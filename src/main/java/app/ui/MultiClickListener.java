/*
 * Click listener whose behavior is picked by switching_field. Case 0 shows a rewarded ad for a
 * FontItem through a RewardListener. Case 1 inserts a FontItem's content through a SymbolAdapter's
 * listener. Any other value shows a RewardDialog's progress bar and disables its confirm button.
 * source and item must have the types the chosen case casts to.
 */
package app.ui;

import android.view.View;

import com.priverex.textstyle.fancyfonts.fancy.MyApplication;
import com.priverex.textstyle.fancyfonts.fancy.fonts.BaseAppFontsActivity;
import com.priverex.textstyle.fancyfonts.fancy.utils.RewardDialog;

import java.util.Objects;

import app.db.FontItem;
import app.hashtag.SymbolAdapter;
import fancy.britenix.ui.BritenixFragment;

public final class MultiClickListener implements View.OnClickListener {
    public final int switching_field;
    public final Object item;
    public final Object source;

    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                BaseAppFontsActivity baseAppFontsActivity = (BaseAppFontsActivity) this.source;
                FontItem fontItem = (FontItem) this.item;
                Objects.requireNonNull(baseAppFontsActivity);
                ((MyApplication) baseAppFontsActivity.getApplication()).rewardedAdManager.showAd(new RewardListener(baseAppFontsActivity, fontItem));
                return;
            case 1:
                SymbolAdapter symbolAdapter = (SymbolAdapter) this.source;
                FontItem symbolItem = (FontItem) this.item;
                // The item and its content string are passed together to the adapter's listener.
                symbolAdapter.listener.insertSymbol(symbolItem, symbolItem.content);
                return;
            default:
                BritenixFragment britenixFragment = (BritenixFragment) this.source;
                RewardDialog rewardDialog = (RewardDialog) this.item;
                Objects.requireNonNull(britenixFragment);
                // Visibility 0 is View.VISIBLE. Disabling confirm stops further taps on it while
                // the progress bar shows.
                rewardDialog.progressBar.setVisibility(0);
                rewardDialog.confirmButton.setEnabled(false);
                return;
        }
    }

    /**
     * source comes first and item second, the reverse of the order the fields are declared in.
     */
    public MultiClickListener(Object obj, Object obj2, int i) {
        this.switching_field = i;
        this.source = obj;
        this.item = obj2;
    }
}
