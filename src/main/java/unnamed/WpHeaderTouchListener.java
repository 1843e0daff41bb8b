package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.welrovan.theme.store.WallpaperDetailPagerActivity;

/**
 * Touches on the preview strip of the wallpaper detail screen: a finger down starts dragging both
 * pagers along with the strip (WpHeaderScrollListener moves them), and a finger lifted without a
 * scroll to follow ends those drags at once. The touch itself goes on to the strip.
 */
public final class WpHeaderTouchListener implements View.OnTouchListener {
    public final WallpaperDetailPagerActivity activity;

    public WpHeaderTouchListener(WallpaperDetailPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        ViewPager2 bottom = activity.getBinding().bottomDetailPager;
        ViewPager2 header = activity.getBinding().headerScreenPager;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only an idle pager is taken over, so a swipe or settle already under way is not
                // cut into.
                if (!bottom.isFakeDragging() && bottom.getScrollState() == ViewPager2.SCROLL_STATE_IDLE) {
                    bottom.beginFakeDrag();
                }
                if (!header.isFakeDragging() && header.getScrollState() == ViewPager2.SCROLL_STATE_IDLE) {
                    header.beginFakeDrag();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With no fling or settle coming, the scroll listener will not end the drags.
                if (((RecyclerView) v).getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    if (bottom.isFakeDragging()) {
                        bottom.endFakeDrag();
                    }
                    if (header.isFakeDragging()) {
                        header.endFakeDrag();
                    }
                }
                break;
            default:
                break;
        }
        // Returning false leaves the touch to the strip, so it still scrolls and flings.
        return false;
    }
}
