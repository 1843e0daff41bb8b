package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.welrovan.theme.store.WallpaperDetailPagerActivity;

/**
 * Keeps the pagers of the wallpaper detail screen on the preview strip: while the user drags the
 * strip, both pagers are dragged by the same share of a page; when the strip stops, they settle on
 * the preview in the middle. followPager does the reverse when the detail pager is swiped.
 */
public final class WpHeaderScrollListener extends RecyclerView.OnScrollListener {
    public final WallpaperDetailPagerActivity activity;

    public WpHeaderScrollListener(WallpaperDetailPagerActivity activity) {
        this.activity = activity;
    }

    /** Distance between the starts of two previews of the strip, in pixels. */
    public static int stride(WallpaperDetailPagerActivity activity) {
        // Must match WpHeaderItemDecoration's gap, or the strip and the pagers drift apart over
        // several pages.
        int gap = (int) (8 * activity.getResources().getDisplayMetrics().density);
        return activity.getHeaderAdapter().itemWidth + gap;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        ViewPager2 bottom = activity.getBinding().bottomDetailPager;
        ViewPager2 header = activity.getBinding().headerScreenPager;
        int stride = stride(activity);
        // A zero stride would divide by zero below.
        if (dx == 0 || stride <= 0) {
            return;
        }
        if (bottom.isFakeDragging()) {
            // One stride of strip scroll is one pager width. For example, stride 202, pager 1080
            // and dx 101 drag by -540, which is half a page. The sign is negative because a fake
            // drag offset runs like a finger, against the scroll.
            bottom.fakeDragBy(-(float) dx * bottom.getWidth() / stride);
        }
        if (header.isFakeDragging()) {
            header.fakeDragBy(-(float) dx * header.getWidth() / stride);
        }
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null || layoutManager.getChildCount() == 0) {
            return;
        }
        // The preview nearest the middle of the strip is the one on show.
        int middle = recyclerView.getWidth() / 2;
        int best = RecyclerView.NO_POSITION;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            int center = (child.getLeft() + child.getRight()) / 2;
            int distance = Math.abs(center - middle);
            // Strict less-than keeps the first child found when two are equally near.
            if (distance < bestDistance) {
                bestDistance = distance;
                best = layoutManager.getPosition(child);
            }
        }
        if (best != RecyclerView.NO_POSITION) {
            activity.scrollToPage(best);
        }
        ViewPager2 bottom = activity.getBinding().bottomDetailPager;
        ViewPager2 header = activity.getBinding().headerScreenPager;
        // The drags end here once the strip is idle; WpHeaderTouchListener ends them only when no
        // scroll follows the lift.
        if (bottom.isFakeDragging()) {
            bottom.endFakeDrag();
        }
        if (header.isFakeDragging()) {
            header.endFakeDrag();
        }
    }

    /**
     * Moves the strip to where the detail pager is (activity.currentIndex, its scroll in pixels)
     * while the pager is swiped by the user, and puts the title pager on the page it settles on.
     */
    public static void followPager(WallpaperDetailPagerActivity activity) {
        if (activity.binding == null || activity.wpHeaderPreviewAdapter == null || activity.displayMetrics == null) {
            return;
        }
        ViewPager2 bottom = activity.getBinding().bottomDetailPager;
        // While the strip drives the pagers, moving the strip from the pager would feed back into
        // itself.
        if (bottom.isFakeDragging()) {
            return;
        }
        int pageWidth = activity.displayMetrics.widthPixels;
        if (pageWidth <= 0) {
            return;
        }
        RecyclerView strip = activity.getBinding().wpHeaderRecyclerView;
        RecyclerView.LayoutManager layoutManager = strip.getLayoutManager();
        int position = activity.currentIndex / pageWidth;
        // currentIndex is in pixels. For example, page width 1080 and currentIndex 1620 give page
        // 1 and fraction 0.5.
        float fraction = (activity.currentIndex % pageWidth) / (float) pageWidth;
        if (layoutManager == null) {
            return;
        }
        View preview = layoutManager.findViewByPosition(position);
        if (preview == null) {
            // The preview is not laid out yet, so jump to it; a later call lines it up.
            strip.scrollToPosition(position);
            return;
        }
        // The preview of the pager's page sits in the middle, moved along by the share of the
        // page the pager is scrolled past it.
        int wanted = Math.round(strip.getWidth() / 2f - fraction * stride(activity));
        int actual = (preview.getLeft() + preview.getRight()) / 2;
        // For example, strip 1080, stride 202 and fraction 0.5 give wanted = 540 - 101 = 439.
        // Scrolling by actual - wanted puts the preview's centre there.
        strip.scrollBy(actual - wanted, 0);
        ViewPager2 header = activity.getBinding().headerScreenPager;
        // The title pager moves only on an exact page boundary, and never while it is
        // fake-dragged.
        if (activity.currentIndex % pageWidth == 0 && !header.isFakeDragging()) {
            int page = activity.currentIndex / pageWidth;
            if (header.getCurrentItem() != page) {
                header.setCurrentItem(page, true);
            }
        }
    }
}
