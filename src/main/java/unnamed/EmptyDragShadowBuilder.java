/*
 * Supplies a drag shadow that draws nothing, sized 10 by 10 pixels with the touch point at its
 * center.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

public final class EmptyDragShadowBuilder extends View.DragShadowBuilder {
    @Override
    public final void onDrawShadow(Canvas canvas) {
    }

    @Override
    public final void onProvideShadowMetrics(Point shadowSize, Point touchPoint) {
        shadowSize.set(10, 10);
        touchPoint.set(5, 5);
    }

    public EmptyDragShadowBuilder(View view) {
        super(view);
    }
}
