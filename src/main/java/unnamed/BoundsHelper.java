package unnamed;

import android.graphics.Rect;
import android.view.View;

/**
 * Works out the bounds of a view inside a container (ChildBoundsHelper measures them relative to
 * its root).
 */
public abstract class BoundsHelper {
    public final View container;

    public BoundsHelper(View container) {
        this.container = container;
    }

    /**
     * Writes the bounds of view into rect; each subclass picks the frame they are measured in.
     */
    public abstract void computeBounds(Rect rect, View view);
}
