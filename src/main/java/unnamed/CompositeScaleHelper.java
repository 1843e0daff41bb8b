/*
 * Keeps two Edge targets and applies the same clamp to each, first then second, skipping any that
 * is null. Subclasses supply layoutBounds.
 */
package unnamed;

import android.graphics.Rect;

public abstract class CompositeScaleHelper {
    public final Edge firstTarget;
    public final Edge secondTarget;
    public final MultiTaskHandler pair;

    public CompositeScaleHelper(Edge edge, Edge edge2) {
        firstTarget = edge;
        secondTarget = edge2;
        MultiTaskHandler pair = new MultiTaskHandler(6);
        pair.first = edge;
        pair.second = edge2;
        this.pair = pair;
    }

    public void applyScale(float f1, float f2, Rect rect, float f3) {
        // Reads the edges back from pair, not from the final fields, and always passes 1.0 as the
        // fourth argument to clampToBounds.
        MultiTaskHandler d = pair;
        Edge edge = (Edge) d.first;
        Edge edge2 = (Edge) d.second;
        if (edge != null) {
            edge.clampToBounds(f1, f2, f3, 1.0f, rect);
        }
        if (edge2 != null) {
            edge2.clampToBounds(f1, f2, f3, 1.0f, rect);
        }
    }

    public abstract void layoutBounds(float f, float f2, float f3, float f4, Rect rect);
}
