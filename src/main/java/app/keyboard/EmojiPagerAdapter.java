/*
 * Feeds a ViewPager with one grid page per SymbolCatalog group, titled from the group's string
 * resource. Each page is a new FontsGridView backed by an EmojiPageAdapter for that index, and all
 * pages share one click listener.
 */
package app.keyboard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.priverex.textstyle.fancyfonts.popup.FontsGridView;

import app.ui.SymbolCatalog;

import androidx.viewpager.widget.PagerAdapter;

public final class EmojiPagerAdapter extends PagerAdapter {

    public final Context context;
    public final View.OnClickListener clickListener;

    public EmojiPagerAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getResources().getString(SymbolCatalog.getInstance().getGroups()[position].titleRes);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FontsGridView view = new FontsGridView(container.getContext());
        view.setAdapter(new EmojiPageAdapter(view.getContext(), position, clickListener));
        container.addView(view);
        // The page view itself is the key object, so isViewFromObject compares by equality and
        // destroyItem removes that same view.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        container.removeView((View) view);
    }

    @Override
    public int getCount() {
        // The page count follows the catalog's group count, and positions index that same array.
        return SymbolCatalog.getInstance().getGroups().length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

}
