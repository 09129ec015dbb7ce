/*
 * Page-change listener that ignores page selection; its one override is empty.
 */
package textstyle;

import androidx.viewpager.widget.ViewPager;

public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    @Override
    public final void onPageSelected(int position) {
    }
}
