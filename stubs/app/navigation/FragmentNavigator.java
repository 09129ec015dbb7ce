// Stand-in for the tab navigation library (FragNav), which is not served here: one tag stack per
// root fragment, the roots added to a real container and switched by detaching and re-attaching.
package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public final class FragmentNavigator {
    public static final String EXTRA_TAG_COUNT = FragmentNavigator.class.getName() + ":EXTRA_TAG_COUNT";
    public static final String EXTRA_SELECTED_TAB_INDEX = FragmentNavigator.class.getName() + ":EXTRA_SELECTED_TAB_INDEX";
    public static final String EXTRA_CURRENT_FRAGMENT = FragmentNavigator.class.getName() + ":EXTRA_CURRENT_FRAGMENT";
    public static final String EXTRA_FRAGMENT_STACK = FragmentNavigator.class.getName() + ":EXTRA_FRAGMENT_STACK";

    public final FragmentManager fragmentManager;
    public final int containerId;
    public List<Fragment> rootFragments;
    public final List<Stack<String>> fragmentStacks = new ArrayList<>();
    public final Map<String, WeakReference<Fragment>> fragmentCache = new HashMap<>();
    public int selectedTabIndex;
    public int tagCount;
    public Fragment currentFragment;
    // Stands for the library's tab history controller: always there; the default one keeps no
    // history, so it has nothing to record here.
    public final Object tabSwitchListener = new Object();

    public FragmentNavigator(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public Fragment getRootFragment(int index) {
        return rootFragments.get(index);
    }

    public String generateTag(Fragment fragment) {
        return fragment.getClass().getName() + ++tagCount;
    }

    public Fragment getFragmentForTag(String tag) {
        WeakReference<Fragment> reference = fragmentCache.get(tag);
        Fragment fragment = reference == null ? null : reference.get();
        return fragment != null ? fragment : fragmentManager.findFragmentByTag(tag);
    }

    public Fragment getCurrentFrag() {
        if (currentFragment != null) {
            return currentFragment;
        }
        if (selectedTabIndex >= fragmentStacks.size() || fragmentStacks.get(selectedTabIndex).isEmpty()) {
            return null;
        }
        return getFragmentForTag(fragmentStacks.get(selectedTabIndex).peek());
    }

    // Detaches the current fragment and shows the top of the chosen tab's stack, adding the tab's
    // root the first time. A screen pushed on the fragment back stack is popped first, so the
    // tab's own fragment is back in the container to be detached.
    public void switchTab(int index) {
        if (index >= fragmentStacks.size()) {
            throw new IndexOutOfBoundsException("Can't switch to a tab that hasn't been initialized, Index : "
                    + index + ", current stack size : " + fragmentStacks.size());
        }
        if (index == selectedTabIndex) {
            return;
        }
        selectedTabIndex = index;
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment current = getCurrentFrag();
        if (current != null) {
            transaction.detach(current);
        }
        Stack<String> stack = fragmentStacks.get(index);
        Fragment fragment = stack.isEmpty() ? null : getFragmentForTag(stack.peek());
        if (fragment != null) {
            transaction.attach(fragment);
        } else {
            fragment = getRootFragment(index);
            String tag = generateTag(fragment);
            stack.clear();
            stack.push(tag);
            fragmentCache.put(tag, new WeakReference<>(fragment));
            transaction.add(containerId, fragment, tag);
        }
        transaction.commitNow();
        currentFragment = fragment;
    }
}
