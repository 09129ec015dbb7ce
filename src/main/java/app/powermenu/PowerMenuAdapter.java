/*
 * Styles each PowerMenuItem row with the adapter's text size, gravity, typeface and colours, and
 * tracks the selected item through each item's own selected flag. Each colour field holds -2 until
 * it is set, and -2 makes getView fall back to built-in colours. getView reuses or inflates the
 * row, fills it in, and then calls the base getView to attach click forwarding.
 */
package app.powermenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.priverex.textstyle.fancyfonts.R;

import androidx.core.content.ContextCompat;

public final class PowerMenuAdapter extends BaseMenuAdapter<PowerMenuItem> {

    public int unselectedTextColor = -2, unselectedBackgroundColor = -2;
    public int selectedTextColor = -2, selectedBackgroundColor = -2;
    public int textSize = 12;
    public int gravity = Gravity.START;
    public Typeface typeface = null;
    public boolean selectionEnabled = true;

    public PowerMenuAdapter(ListView listView) {
        super(listView);
    }

    /**
     * Marks only the item at position as selected and clears the rest, then refreshes the list. A
     * position outside the list leaves nothing selected, and nothing happens while
     * selectionEnabled is false.
     */
    public final void selectItem(final int position) {
        if (selectionEnabled) {
            for (int i = 0; i < items.size(); i++) {
                PowerMenuItem item = (PowerMenuItem) getItem(i);
                item.selected = false;
                if (i == position) {
                    item.selected = true;
                }
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        View rowView = convertView;

        // Inflates only when the list gives no recycled row; the title, icon and colours are set
        // on every bind, so a recycled row shows this item's values.
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.item_power_menu, parent, false);
        }

        PowerMenuItem menuItem = (PowerMenuItem) getItem(position);
        View layout = rowView.findViewById(R.id.item_power_menu_layout);
        TextView titleTv = rowView.findViewById(R.id.item_power_menu_title);
        ImageView iconIv = rowView.findViewById(R.id.item_power_menu_icon);

        titleTv.setText(menuItem.title);
        // The int goes to setTextSize(float), which reads it in scaled pixels (sp).
        titleTv.setTextSize(textSize);
        titleTv.setGravity(gravity);
        if (typeface != null) {
            titleTv.setTypeface(typeface);
        }

        // An iconRes of 0 means no icon, and GONE removes the icon view from the layout.
        if (menuItem.iconRes != 0) {
            iconIv.setImageResource(menuItem.iconRes);
            iconIv.setVisibility(View.VISIBLE);
        } else {
            iconIv.setVisibility(View.GONE);
        }

        if (menuItem.selected) {
            // Re-runs selectItem so that no other item stays flagged alongside this one.
            selectItem(position);
            if (selectedBackgroundColor == -2) {
                layout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            } else {
                layout.setBackgroundColor(selectedBackgroundColor);
            }

            if (selectedTextColor == -2) {
                titleTv.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            } else {
                titleTv.setTextColor(selectedTextColor);
            }
        } else {
            if (unselectedBackgroundColor == -2) {
                layout.setBackgroundColor(Color.WHITE);
            } else {
                layout.setBackgroundColor(unselectedBackgroundColor);
            }

            if (unselectedTextColor == -2) {
                titleTv.setTextColor(ContextCompat.getColor(context, R.color.black));
            } else {
                titleTv.setTextColor(unselectedTextColor);
            }
        }

        // Called last, once the row exists, because the base getView only attaches the click
        // listener to the view it is given.
        super.getView(position, rowView, parent);
        return rowView;
    }

}
