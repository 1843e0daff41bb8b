package launcher.novel.launcher.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import launcher.novel.launcher.app.PagedView;

import unnamed.ContainerInfoProvider;
import unnamed.ItemInfo;
import unnamed.TabIndicatorController;
import unnamed.ProtoMessageInts;

/**
 * A PagedView that reports its scroll position to a tab indicator.
 */
public class PagedViewSimple extends PagedView implements ContainerInfoProvider {
    // Used to update the indicator.
    public TabIndicatorController indicator;

    public PagedViewSimple(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if ((indicator != null) && (getChildCount() > 0)) {
            int activePage = 0;
            float positionOffset;
            // Horizontal center of the viewport in scroll coordinates, e.g. width 1080 at scroll
            // 2160 gives 2700.
            int left = viewportRect.width() / 2 + l; // Get center.
            // At or left of zero there is nothing to search, so page 0 and its progress are used.
            if (left > 0) {
                positionOffset = 0;
                // Without a match the last page and its offset are used.
                for (int i = 0; i < getChildCount(); i++) { // Search pages.
                    positionOffset = getPageScrollProgress(left, i, getChildAt(i));
                    activePage = i;
                    // The first page whose progress lies strictly between -1 and 1 becomes the
                    // active page.
                    if ((positionOffset > -1) && (positionOffset < 1)) {
                        break;
                    }
                }
            } else {
                positionOffset = getPageScrollProgress(left, 0, getChildAt(0));
            }

            indicator.setScrollPosition(positionOffset, activePage);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        computeScroll();
    }

    @Override
    public final void applyLayout(View origin, ItemInfo item, ProtoMessageInts src, ProtoMessageInts dest) {
        // The item's spans are reported in the span fields (13 and 14) of the target, and the
        // container type (6) is 8.
        src.field13 = item.spanX;
        src.field14 = item.spanY;
        dest.field6 = 8;
    }
}
