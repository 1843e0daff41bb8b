/*
 * Traces a rounded corner: a quarter arc from 180°, sweeping 90°, with radius f2 times f.
 */
package unnamed;

public final class EdgeTreatment extends ActionBarHelper {
    @Override
    public final void getCornerPath(ShapePathBuilder path, float f, float f2) {
        path.reset(0.0f, f2 * f, 180.0f, 90.0f);
        float f3 = f2 * 2.0f * f;
        path.addArc(0.0f, 0.0f, f3, f3, 180.0f, 90.0f);
    }
}
