package unnamed;

import com.galnerel.edit.studio.MainActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * Tab selection; kind 0: a tab of the icon studio shows its option page.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final Object target;
    public final int kind;

    public TabSelectedListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (kind == 0) {
            MainActivity activity = (MainActivity) target;
            activity.currentPosition = tab.getPosition();
            if (activity.getBinding().viewPager.getCurrentItem() != tab.getPosition()) {
                activity.getBinding().viewPager.setCurrentItem(tab.getPosition());
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
