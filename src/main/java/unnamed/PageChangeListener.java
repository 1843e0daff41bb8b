package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.galnerel.edit.studio.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.welrovan.theme.store.fragment.MineFragment;

/**
 * Page changes of a ViewPager; kind 1: the tab strip of the store's Mine tab (MineFragment) follows
 * the page shown; kind 2: the tabs of the gesture app chooser follow the page shown; kind 0: the
 * tabs of the icon studio follow the page shown.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final int kind;
    public final Object target;

    public PageChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Kinds other than 0, 1 and 2 ignore page changes.
        if (kind == 1) {
            ((MineFragment) target).getBinding().tabLayout.setCurrentTab(position);
        } else if (kind == 2) {
            ((PagerTabHolder) target).selectTab(position);
        } else if (kind == 0) {
            // The icon studio: the tab of the page shown is selected.
            MainActivity activity = (MainActivity) target;
            // The position is stored before the tab changes.
            activity.currentPosition = position;
            TabLayout.Tab tab = activity.getBinding().tabLayout.getTabAt(position);
            // A tab that is already selected is left alone, so the tab's listeners get no reselect
            // for the page already shown.
            if (tab != null && !tab.isSelected()) {
                tab.select();
            }
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
