package unnamed;

import androidx.viewpager.widget.ViewPager;

/**
 * Page changes of a ViewPager; kind 2: the tabs of the gesture app chooser follow the page shown.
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
        if (kind == 2) {
            ((PagerTabHolder) target).selectTab(position);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
