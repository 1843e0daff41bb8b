package unnamed;

import android.view.animation.Interpolator;

/**
 * The alpha of the workspace pages in a launcher state, and the interpolator used to animate
 * them into it. Every page gets the same alpha: 1 shows the pages, 0 hides them.
 */
public class ScaleTransition {

    public final int pageAlpha;
    public final Interpolator interpolator;

    public ScaleTransition(int pageAlpha, Interpolator interpolator) {
        this.pageAlpha = pageAlpha;
        this.interpolator = interpolator;
    }

    /**
     * The alpha of the page at the given index.
     */
    public float getScaleAt(int pageIndex) {
        // pageIndex is ignored. The int pageAlpha widens to float, so only whole values such as 0
        // or 1 come out.
        return pageAlpha;
    }
}
