/*
 * Immutable record of a view, two start coordinates and a tracker, all fixed at construction.
 */
package unnamed;

import android.view.View;

public final class ViewTouchState {
    public final float startX;
    public final float startY;
    public final TaggedHolder tracker;
    public final View view;

    public ViewTouchState(View view, float startX, float startY, TaggedHolder tracker) {
        this.view = view;
        this.startX = startX;
        this.startY = startY;
        this.tracker = tracker;
    }
}
