package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.welrovan.theme.store.fragment.ThemePreviewConfigFragment;

/**
 * Follows the pages of the customise panel's shape picker: the indicator dot of the page shown is
 * the selected one.
 */
public final class PageSelectedListener extends ViewPager2.OnPageChangeCallback {
    public final PageCount pageCount;
    public final ThemePreviewConfigFragment fragment;

    public PageSelectedListener(PageCount pageCount, ThemePreviewConfigFragment fragment) {
        this.pageCount = pageCount;
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        LinearLayout indicator = fragment.getBinding().pageIndicator;
        // Stops at whichever is fewer, dots or pages, so extra dots are left as they are.
        for (int i = 0; i < indicator.getChildCount() && i < pageCount.pages; i++) {
            View dot = indicator.getChildAt(i);
            // One dot is selected when position is in range, none otherwise.
            dot.setSelected(i == position);
        }
    }
}
