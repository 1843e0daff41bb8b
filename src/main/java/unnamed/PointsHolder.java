package unnamed;

import android.graphics.Matrix;
import android.view.View;

/**
 * The matrix a transform transition animates on a view: its nine values, of which the
 * translation is animated apart as a point. Each update writes the matrix to the view's
 * animation matrix.
 */
public final class PointsHolder {
    public final View view;
    public final float[] values;
    public float pointX;
    public float pointY;
    private final Matrix matrix = new Matrix();

    public PointsHolder(View view, float[] values) {
        this.view = view;
        // Copied, so update never changes the caller's array.
        this.values = values.clone();
        this.pointX = this.values[Matrix.MTRANS_X];
        this.pointY = this.values[Matrix.MTRANS_Y];
        // Applied once here, so the view shows the start matrix before any animation step.
        update();
    }

    public void update() {
        // Only the translation follows the point. The other seven values stay as given.
        values[Matrix.MTRANS_X] = pointX;
        values[Matrix.MTRANS_Y] = pointY;
        matrix.setValues(values);
        view.setAnimationMatrix(matrix);
    }
}
