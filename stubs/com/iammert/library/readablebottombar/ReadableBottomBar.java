// Stand-in for the ReadableBottomBar widget library, which is not served here: a horizontal bar
// whose child views are its tabs; tapping a tab (or selectItem) selects it and tells the listener.
package com.iammert.library.readablebottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ReadableBottomBar extends LinearLayout {
    public interface ItemSelectListener {
        void onItemSelected(int index);
    }

    private ItemSelectListener itemSelectListener;
    private int selectedIndex;

    public ReadableBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(view -> selectItem(index));
            getChildAt(i).setSelected(i == selectedIndex);
        }
    }

    public void setOnItemSelectListener(ItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    // Selecting the tab that is already selected does nothing.
    public void selectItem(int index) {
        if (index < 0 || index >= getChildCount()) {
            throw new IllegalArgumentException("Index should be in range of 0-" + (getChildCount() - 1));
        }
        if (index == selectedIndex) {
            return;
        }
        getChildAt(selectedIndex).setSelected(false);
        selectedIndex = index;
        getChildAt(index).setSelected(true);
        if (itemSelectListener != null) {
            itemSelectListener.onItemSelected(index);
        }
    }
}
