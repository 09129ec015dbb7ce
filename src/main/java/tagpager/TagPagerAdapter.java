/*
 * Builds the hashtag pager's pages from pagerData, which the pager reads for its page count,
 * titles and content. instantiateItem makes one TagsGridView per position, sets source as the
 * grid's listener, and gives each chip a tap handler that calls the grid's onSymbolSelected with
 * that chip's tag. pagerData must be filled before the pager asks for pages, and it is the only
 * page state the adapter keeps.
 */
package tagpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.chip.Chip;
import com.priverex.textstyle.fancyfonts.fancy.instagram.tags.TagsGridView;

import java.util.ArrayList;
import java.util.List;

import app.db.TagCategory;

// One page per hashtag category: a grid of chips, one chip per tag; a tap goes to the source.
public final class TagPagerAdapter extends PagerAdapter {
    public final TagPagerSource source;
    public List<TagCategory> categories = new ArrayList<>();
    public List<TagCategoryData> pagerData = new ArrayList<>();

    public TagPagerAdapter(TagPagerSource source) {
        this.source = source;
    }

    @Override
    public final int getCount() {
        // The count follows pagerData, not categories, so after pagerData changes the pager needs
        // notifyDataSetChanged to see the new pages.
        return pagerData.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return pagerData.get(position).title;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        TagsGridView page = new TagsGridView(container.getContext());
        page.listener = source;
        for (String tag : pagerData.get(position).tags) {
            Chip chip = new Chip(container.getContext());
            chip.setText(tag);
            // Each lambda captures its own iteration's tag, so a chip always reports the text it
            // shows.
            chip.setOnClickListener(view -> page.onSymbolSelected(tag));
            page.chipGroup.addView(chip);
        }
        // The adapter must add the page to the container itself; the returned view is the key that
        // destroyItem and isViewFromObject get back.
        container.addView(page);
        return page;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object page) {
        container.removeView((View) page);
    }

    @Override
    public final boolean isViewFromObject(View view, Object page) {
        // The key object is the view itself, so comparing identities is enough.
        return view == page;
    }
}
