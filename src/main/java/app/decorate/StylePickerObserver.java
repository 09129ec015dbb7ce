/*
 * On each change of the observed FontItem list, rebuilds the activity's fonts list and shows a new
 * style-picker dialog. All received items are kept without filtering, and a default entry holding
 * TextStyler.alphabet is placed in front of them. The dialog's RecyclerView uses a
 * SampleFontAdapter over the activity, and both dialog buttons finish the activity.
 */
package app.decorate;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.db.FontItem;
import app.fancy.helpers.PrefsUtils;
import app.textstyle.TextStyler;

import com.priverex.textstyle.fancyfonts.R;
import com.priverex.textstyle.fancyfonts.fancy.SampleFontAdapter;
import com.priverex.textstyle.fancyfonts.fancy.TextDecoratorActionActivity;

import java.util.Iterator;
import java.util.List;

public final class StylePickerObserver implements Observer
{
    public final TextDecoratorActionActivity activity;

    public StylePickerObserver(TextDecoratorActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object obj) {
        List fonts = (List) obj;
        // The list is cleared even when the new value is null or empty, leaving only the default
        // entry.
        activity.fonts.clear();
        boolean isDefault = true;
        if (fonts != null && fonts.size() > 0) {
            Iterator iterator = fonts.iterator();
            while (iterator.hasNext()) {
                // The default entry counts as selected only when no observed item has isFav ==
                // 1.
                if (((FontItem) iterator.next()).isFav == 1) {
                    isDefault = false;
                }
            }
            activity.fonts.addAll(fonts);
        }
        FontItem fontItem = new FontItem();
        // For example, received items with isFav 0 and 1 give the default isFav 0; items that are
        // all 0 give it isFav 1.
        fontItem.isFav = isDefault ? 1 : 0;
        fontItem.content = TextStyler.alphabet;
        activity.fonts.add(0, fontItem);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.set_tyle));
        builder.setPositiveButton("Set", new PositiveFinishListener(activity));
        builder.setNegativeButton("Close", new NegativeFinishListener(activity));
        RecyclerView recyclerView = new RecyclerView(activity);
        // View.setPadding takes pixels, so this padding does not scale with screen density.
        recyclerView.setPadding(16, 16, 16, 16);
        builder.setView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setHasFixedSize(true);
        // The index is set before the adapter is built from the activity.
        activity.selectedIndex = PrefsUtils.getPrefInt(activity, "FAV_STYLE", 0);
        SampleFontAdapter adapter = new SampleFontAdapter(activity);
        recyclerView.setAdapter(adapter);
        // A new dialog is created on every change, so repeated updates open repeated dialogs.
        builder.create().show();
    }
}
