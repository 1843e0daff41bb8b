/*
 * A scale transition whose scale ignores the dimension passed in: edge 0 always gives 0, and any
 * other edge gives full scale 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class BoundedDragAnimation extends ScaleTransition {
    public final int edge;

    public BoundedDragAnimation(int edge, Interpolator interpolator) {
        super(edge, interpolator);
        this.edge = edge;
    }

    @Override
    public final float getScaleAt(int dimension) {
        switch (edge) {
            case 0:
                return 0.0f;
            default:
                return 1.0f;
        }
    }
}
