/*
 * Base list adapter that holds its items in an ArrayList. Its getView inflates nothing; it only
 * wires row clicks to the ListView's item-click listener. Subclasses therefore build the row first
 * and then call super.
 */
package app.powermenu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class BaseMenuAdapter<T> extends BaseAdapter {

    public ListView listView;
    public ArrayList<T> items;

    public BaseMenuAdapter(ListView listView) {
        this.items = new ArrayList<>();
        this.listView = listView;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(final int position) {
        return position;
    }

    @Override public View getView(final int position, View view, ViewGroup parent) {
        if (view != null && listView != null) {
            if (listView.getOnItemClickListener() != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override public final void onClick(View value) {
                        // Reports position plus the header count as the clicked position and the
                        // raw position as the id; with 2 headers, row 3 reports 5 with id 3.
                        listView.getOnItemClickListener().onItemClick(listView, value, listView.getHeaderViewsCount() + position, position);
                    }
                });
            }
        }
        return view;
    }
}
