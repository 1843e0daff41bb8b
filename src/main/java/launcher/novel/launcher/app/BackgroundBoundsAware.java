package launcher.novel.launcher.app;

import android.graphics.Rect;

/**
 * A view whose background is drawn inside bounds that its container hands it.
 */
public interface BackgroundBoundsAware {
    /**
     * The container calls this with the area the view's background must be drawn in.
     */
    void setBackgroundBounds(Rect bounds);
}
