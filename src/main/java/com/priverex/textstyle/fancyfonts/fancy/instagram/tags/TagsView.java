/*
 * Builds a tabbed pager of tag categories. The constructor inflates the emoji_view layout, colours
 * the background and divider from the theme, and wires a ViewPager to a TagPagerAdapter whose page
 * source receives the given selection listener. setData keeps only type-0 categories and rebuilds
 * the adapter's categories and pagerData while holding the adapter's lock. It then notifies the
 * adapter and only after that attaches the tab strip to the pager. The view also listens to its
 * own pager to track the current page.
 */
package com.priverex.textstyle.fancyfonts.fancy.instagram.tags;

import app.selection.FontSelectionListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import tagpager.TagCategoryData;
import tagpager.TagPagerAdapter;
import tagpager.TagPagerSource;

import com.priverex.textstyle.fancyfonts.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.db.TagCategory;
import app.db.TagItem;

import theme.ThemeUtils;

@SuppressLint("ViewConstructor")
public final class TagsView extends LinearLayout implements ViewPager.OnPageChangeListener {

    public static final int INITIAL_PAGE = 0;
    public final SmartTabLayout tabLayout;
    public final ViewPager viewPager;
    public final TagPagerAdapter adapter;

    /**
     * -1 means no page has been reported yet, so the first onPageSelected always records its
     * position, page 0 included.
     */
    public int currentPage = -1;

    static {
        // Computed but not kept.
        long firstShowDuration = TimeUnit.SECONDS.toMillis(1L) / 2L;
    }

    public TagsView(final Context context, final FontSelectionListener listener) {
        super(context);

        View.inflate(context, R.layout.emoji_view, this);

        this.setOrientation(VERTICAL);

        this.setBackgroundColor(ThemeUtils.resolveColor(context, R.attr.emojiBackground, R.color.emoji_background));

        ThemeUtils.resolveColor(context, R.attr.emojiIcons, R.color.emoji_icons);

        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorAccent, typedValue, true);

        viewPager = findViewById(R.id.emojiViewPager);

        findViewById(R.id.emojiViewDivider).setBackgroundColor(ThemeUtils.resolveColor(context, R.attr.emojiDivider, R.color.emoji_divider));

        viewPager.addOnPageChangeListener(this);
        adapter = new TagPagerAdapter(new TagPagerSource(listener));
        viewPager.setAdapter(adapter);

        tabLayout = findViewById(R.id.viewpagertab);

    }

    @Override
    public final void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(final int position) {
        // currentPage changes only when the reported position differs from the stored one.
        if (currentPage != position) {
            if (position == 0) {
                Objects.requireNonNull(adapter);
            }
            currentPage = position;
        }  // otherwise this call is a no-op
    }

    @Override
    public final void onPageScrollStateChanged(final int state) {
    }

    /**
     * Categories whose info.type is not 0 are dropped first. Categories with no tags stay in
     * adapter.categories but get no pagerData entry, so the two lists can differ in length: with
     * three type-0 categories where the second is empty, categories holds 3 and pagerData holds 2.
     */
    public void setData(List<TagCategory> emojiList) {
        List<TagCategory> filteredEmojiList = new ArrayList<>();

        for (TagCategory emoji : emojiList) {
            if (emoji.info.type == 0) {
                filteredEmojiList.add(emoji);
            }
        }

        // Locking on the adapter groups the list swap and the notify into one step, but only for
        // other code that also synchronizes on this same adapter.
        synchronized (adapter) {
            adapter.categories = filteredEmojiList;
            adapter.pagerData = new ArrayList<>();
            for (TagCategory category : adapter.categories) {
                TagCategoryData data = new TagCategoryData();
                data.title = category.info.title;
                Log.w("dana", "mPagerData hData.catTitle:" + data.title + "::" + category.tags.size());
                if (category.tags.size() > 0) {
                    data.tagsByGroup = new HashMap<>();
                    data.tags = new ArrayList<>();
                    // data.tags keeps each tag once, in the order first seen, while tagsByGroup
                    // keeps duplicates: A(g1), A(g1), B(g2) give tags [A, B] and tagsByGroup {g1:
                    // [A, A], g2: [B]}.
                    for (TagItem item : category.tags) {
                        if (!data.tags.contains(item.tag)) {
                            data.tags.add(item.tag);
                        }
                        // An existing group's list is appended in place. The put stores the same
                        // list object again, and continue skips the code that would create a new
                        // list.
                        if (data.tagsByGroup.containsKey(item.group)) {
                            List groupTags = (List) data.tagsByGroup.get(item.group);
                            groupTags.add(item.tag);
                            data.tagsByGroup.put(item.group, groupTags);
                            continue;
                        }
                        ArrayList groupTags = new ArrayList<>();
                        groupTags.add(item.tag);
                        data.tagsByGroup.put(item.group, groupTags);
                    }
                    adapter.pagerData.add(data);
                }
                Log.e("dana", "mPagerData size:" + adapter.pagerData.size() + ":");
            }
            adapter.notifyDataSetChanged();
        }
        // The tabs are attached after notifyDataSetChanged so they are built from the refreshed
        // adapter. Each setData call attaches them again.
        tabLayout.setViewPager(viewPager);
    }
}
