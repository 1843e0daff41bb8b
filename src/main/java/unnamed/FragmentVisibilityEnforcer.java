/*
 * Finds the fragment manager that holds the pager's pages and collects the page fragments by item
 * id. In one transaction it caps every added page except the current one at STARTED and lets the
 * current one reach RESUMED, switching menu visibility to match. updateFragmentVisibility reads
 * viewPager and host, so viewPager must be set before it runs. It records the last applied item in
 * currentItemId, so a repeat call for the same item does nothing unless forced.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.ViewParent;

import androidx.collection.LongSparseArray;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Keeps only the current page's fragment of a ViewPager2 resumed: the other page fragments are
 * held at STARTED, and only the current one shows its menu. The page fragments are the ones the
 * FragmentStateAdapter added under the tag "f" followed by their item id.
 */
public final class FragmentVisibilityEnforcer {
    public ReadyNotifier listener;
    public LifecycleEventObserver adapterListener;
    public ViewPager2.OnPageChangeCallback callback;

    /**
     * -1 means no page has been applied yet, so the first update is not skipped unless the current
     * item's id is also -1.
     */
    public long currentItemId = -1;
    public ViewPager2 viewPager;
    public final FragmentStateAdapter host;

    public FragmentVisibilityEnforcer(FragmentStateAdapter fragmentStateAdapter) {
        this.host = fragmentStateAdapter;
    }

    /**
     * The adapter's RecyclerView must sit directly inside the ViewPager2; any other parent is
     * rejected with an IllegalStateException.
     */
    public static ViewPager2 findViewPager(RecyclerView recyclerView) {
        ViewParent parent = recyclerView.getParent();
        if (parent instanceof ViewPager2) {
            return (ViewPager2) parent;
        }
        throw new IllegalStateException("Expected ViewPager2 instance. Got: " + parent);
    }

    /** The fragment manager the pages live in: the one of the fragment or activity holding the pager. */
    public final FragmentManager fragmentManager() {
        Fragment parent = null;
        try {
            // findFragment throws when the view belongs to no fragment; that case falls through to
            // the activity lookup.
            parent = FragmentManager.findFragment(viewPager);
        } catch (IllegalStateException e) {
            // The pager is not inside a fragment.
        }
        if (parent != null) {
            return parent.getChildFragmentManager();
        }
        Context context = viewPager.getContext();
        // Unwraps context wrappers until a FragmentActivity is found; if the chain ends without
        // one, the cast below throws ClassCastException.
        while (!(context instanceof FragmentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return ((FragmentActivity) context).getSupportFragmentManager();
    }

    /** The page fragments by item id. */
    public final LongSparseArray pageFragments(FragmentManager fragmentManager) {
        LongSparseArray fragments = new LongSparseArray();
        for (Fragment fragment : fragmentManager.getFragments()) {
            String tag = fragment.getTag();
            // Example: the tag "f42" maps to key 42; a bare "f" is skipped by the length check,
            // and "fx" is skipped when parsing fails.
            if (tag != null && tag.startsWith("f") && tag.length() > 1) {
                try {
                    fragments.put(Long.parseLong(tag.substring(1)), fragment);
                } catch (NumberFormatException e) {
                    // Not a page fragment.
                }
            }
        }
        return fragments;
    }

    /**
     * z forces the transaction even when the current item id has not changed since the last call.
     */
    public final void updateFragmentVisibility(boolean z) {
        int currentItem;
        FragmentStateAdapter fragmentStateAdapter = this.host;
        FragmentManager mFragmentManager = fragmentManager();
        LongSparseArray mFragments = pageFragments(mFragmentManager);
        // Skipped while the manager's state is saved, when a transaction can no longer be
        // committed, and while the pager is dragging or settling.
        if (!mFragmentManager.isStateSaved() && viewPager.getScrollState() == ViewPager2.SCROLL_STATE_IDLE) {
            // Nothing is done without page fragments, without items, or when the current position
            // is not below the adapter's item count.
            if (mFragments.size() != 0 && fragmentStateAdapter.getItemCount() != 0 && (currentItem = viewPager.getCurrentItem()) < fragmentStateAdapter.getItemCount()) {
                long j = fragmentStateAdapter.getItemId(currentItem);
                if (j != this.currentItemId || z) {
                    Fragment currentFragment = (Fragment) mFragments.get(j);
                    // If the current page's fragment is missing or not added, currentItemId is
                    // left unchanged so a later call can still apply it.
                    if (currentFragment != null && currentFragment.isAdded()) {
                        this.currentItemId = j;
                        FragmentTransaction transaction = mFragmentManager.beginTransaction();
                        Fragment fragment = null;
                        for (int i2 = 0; i2 < mFragments.size(); i2++) {
                            long h = mFragments.keyAt(i2);
                            Fragment m = (Fragment) mFragments.valueAt(i2);
                            if (m.isAdded()) {
                                if (h != this.currentItemId) {
                                    // Pages other than the current one are capped at STARTED; the
                                    // current one is collected and given RESUMED after the loop.
                                    transaction.setMaxLifecycle(m, Lifecycle.State.STARTED);
                                } else {
                                    fragment = m;
                                }
                                boolean z2 = h == this.currentItemId;
                                // Menu visibility is set directly on the fragment, outside the
                                // transaction, and only when it differs.
                                if (m.isMenuVisible() != z2) {
                                    m.setMenuVisibility(z2);
                                }
                            }
                        }
                        if (fragment != null) {
                            transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
                        }
                        if (!transaction.isEmpty()) {
                            // commitNow applies the lifecycle caps before this method returns.
                            transaction.commitNow();
                        }
                    }
                }
            }
        }
    }
}
