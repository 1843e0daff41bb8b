package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;

/**
 * A horizontal scroll over time for a paged view: the view asks {@link #computeScrollOffset} on
 * every frame and scrolls to {@link #currX} while it returns true. The interpolator may be
 * changed before each scroll.
 */
public final class PageScroller {
    public TimeInterpolator interpolator = new DecelerateInterpolator();
    public int startX;
    public int dx;
    public int duration;
    public long startTime;
    public int currX;
    public boolean finished = true;

    /**
     * Scrolls from startX by dx pixels in duration ms.
     */
    public final void startScroll(int startX, int dx, int duration) {
        this.startX = startX;
        this.dx = dx;
        // At least 1 ms, so the elapsed / duration division never divides by zero.
        this.duration = Math.max(1, duration);
        this.startTime = AnimationUtils.currentAnimationTimeMillis();
        this.currX = startX;
        this.finished = false;
    }

    /**
     * Moves currX to where the scroll is now; returns false once the scroll has ended.
     */
    public final boolean computeScrollOffset() {
        if (finished) {
            return false;
        }
        long elapsed = AnimationUtils.currentAnimationTimeMillis() - startTime;
        // The last frame snaps to startX + dx and still returns true, so the view scrolls there
        // once before false is returned.
        if (elapsed >= duration) {
            currX = startX + dx;
            finished = true;
            return true;
        }
        float t = interpolator.getInterpolation((float) elapsed / duration);
        // Example: startX 0, dx 300 and an interpolation of 0.5 give currX 150.
        currX = startX + Math.round(dx * t);
        return true;
    }

    /**
     * Jumps to the end position at once; does nothing once finished.
     */
    public final void abortAnimation() {
        if (!finished) {
            currX = startX + dx;
            finished = true;
        }
    }
}
