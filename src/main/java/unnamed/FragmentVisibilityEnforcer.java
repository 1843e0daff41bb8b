package unnamed;

import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FragmentVisibilityEnforcer {
    public ReadyNotifier listener;
    public DataObserver adapterListener;
    public PageChangeCallback callback;

    public long currentItemId = -1;
    public ViewPager2 viewPager;
    public final FragmentStateAdapter host;

    public FragmentVisibilityEnforcer(FragmentStateAdapter fragmentStateAdapter) {
        this.host = fragmentStateAdapter;
    }

    public static ViewPager2 findViewPager(RecyclerView recyclerView) {
        ViewParent parent = recyclerView.getParent();
        if (parent instanceof ViewPager2) {
            return (ViewPager2) parent;
        }
        TypeChecks.failWithType(parent, "Expected ViewPager2 instance. Got: ");
        return null;
    }

    public final void updateFragmentVisibility(boolean z) {
        int currentItem;
        FragmentStateAdapter fragmentStateAdapter = this.host;
        DispatchHolder dispatcher = fragmentStateAdapter.lifecycleDispatcher;
        LongArrayMap mFragments = fragmentStateAdapter.fragments;
        FragmentManager mFragmentManager = fragmentStateAdapter.fragmentManager;
        if (!mFragmentManager.R() && viewPager.v.f == 0) {
            if (mFragments.size() != 0 && fragmentStateAdapter.getItemCount() != 0 && (currentItem = viewPager.n) < fragmentStateAdapter.getItemCount()) {
                long j = (long) currentItem;
                if (j != this.currentItemId || z) {
                    Fragment currentFragment = (Fragment) mFragments.get(j);
                    if (currentFragment != null && currentFragment.D()) {
                        this.currentItemId = j;
                        FragmentTransactionRecord transaction = new FragmentTransactionRecord(mFragmentManager);
                        ArrayList arrayList = new ArrayList();
                        Fragment fragment = null;
                        for (int i2 = 0; i2 < mFragments.size(); i2++) {
                            long h = mFragments.keyAt(i2);
                            Fragment m = (Fragment) mFragments.valueAt(i2);
                            if (m.D()) {
                                if (h != this.currentItemId) {
                                    transaction.setMaxLifecycle(m, LifecycleState.STARTED);
                                    dispatcher.getClass();
                                    List arrayList2 = new ArrayList();
                                    Iterator it = ((CopyOnWriteArrayList) dispatcher.target).iterator();
                                    if (it.hasNext()) {
                                        throw ExceptionFactory.unexpectedElement(it);
                                    }
                                    arrayList.add(arrayList2);
                                } else {
                                    fragment = m;
                                }
                                boolean z2 = h == this.currentItemId;
                                if (m.P != z2) {
                                    m.P = z2;
                                }
                            }
                        }
                        if (fragment != null) {
                            transaction.setMaxLifecycle(fragment, LifecycleState.RESUMED);
                            dispatcher.getClass();
                            List arrayList3 = new ArrayList();
                            Iterator it2 = ((CopyOnWriteArrayList) dispatcher.target).iterator();
                            if (it2.hasNext()) {
                                throw ExceptionFactory.unexpectedElement(it2);
                            }
                            arrayList.add(arrayList3);
                        }
                        if (!transaction.ops.isEmpty()) {
                            transaction.commitNow();
                            Collections.reverse(arrayList);
                            for (List list : (ArrayList<List>) arrayList) {
                                dispatcher.getClass();
                                DispatchHolder.assertEmpty(list);
                            }
                        }
                    }
                }
            }
        }
    }
}
