/*
 * Hosts six text tools as swipeable tabs. onCreateView inflates the layout, adds the tab-strip
 * layout into its container, and finds the pager and tab views. onActivityCreated then builds the
 * page list, sets the adapter and ties the tab strip to the pager. The pages are nested fragments
 * held by this fragment's child fragment manager.
 */
package textstyle;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.decorate.RepeaterFragment;
import app.hashtag.SymbolsFragment;
import app.hashtag.TextDirectionFragment;

import com.priverex.textstyle.fancyfonts.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import emo.ChildFragment;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class TextToolsPagerFragment extends Fragment{
    public Context context;
    public ViewPager viewPager;
    public SmartTabLayout tabLayout;
    public FragmentPagerItemAdapter pagerAdapter;

    public TextToolsPagerFragment() {
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        FragmentPagerItems pages = new FragmentPagerItems(context);
        // One empty Bundle is shared as the arguments of every page.
        Bundle bundle = new Bundle();

        // Tab order follows the order of these adds, and each title is the tab's label.
        pages.add(FragmentPagerItem.of("Symbols", SymbolsFragment.class, bundle));
        pages.add(FragmentPagerItem.of("Text Converter", MockCapsFragment.class, bundle));
        pages.add(FragmentPagerItem.of("Zalgo Text", ZalgoFragment.class, bundle));
        pages.add(FragmentPagerItem.of("Text Repeater", RepeaterFragment.class, bundle));
        pages.add(FragmentPagerItem.of("Text Emo", ChildFragment.class, bundle));
        pages.add(FragmentPagerItem.of("Text Direction", TextDirectionFragment.class, bundle));

        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        pagerAdapter = new FragmentPagerItemAdapter(getChildFragmentManager(), pages);

        viewPager.setAdapter(pagerAdapter);

        // Runs after setAdapter, so the tab strip can read the pages from the pager's adapter.
        tabLayout.setViewPager(viewPager);

        viewPager.addOnPageChangeListener(new PageChangeListener());

    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_text_tools_pager, container, false);
        // Container for the tab strip of the tool pages
        ViewGroup customTabLayout = (ViewGroup) view.findViewById(R.id.tab);
        // Uses the context stored in onAttach, which runs before onCreateView.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View tabLayoutView = layoutInflater.inflate(R.layout.smart_tab, customTabLayout, false);
        // Added before the lookups below, so the views it brings are in the tree that those
        // lookups search.
        customTabLayout.addView(tabLayoutView);

        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        tabLayout = (SmartTabLayout) view.findViewById(R.id.viewpagertab);


        return view;
    }

}
