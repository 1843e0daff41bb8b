package unnamed;

import androidx.viewpager2.widget.ViewPager2;

/**
 * The page accessibility actions of a pager: "previous page" and "next page" act on viewPager.
 */
public final class PagerAccessibilityProvider {
    /**
     * The pager the previous and next page actions act on.
     */
    public final ViewPager2 viewPager;

    public PagerAccessibilityProvider(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }
}
