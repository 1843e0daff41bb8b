package unnamed;

import androidx.core.widget.NestedScrollView;

/**
 * Updates the views that depend on a scroll view's position (a dialog's scroll indicators).
 */
public interface SpanMatcher {
    /**
     * Called with the scroll view whose position decides which indicators show.
     */
    void bindScrollView(NestedScrollView view);
}
