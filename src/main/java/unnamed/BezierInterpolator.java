/*
 * Eases animation time through a sampled curve. The input fraction is mapped linearly between the
 * x values of the two control points. The y at that x is read by piecewise-linear lookup in the
 * xValues/yValues tables, and the y is then rescaled so that controlPoint1.y maps to 0 and
 * controlPoint2.y maps to 1.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public final class BezierInterpolator implements Interpolator {
    public PointF startPoint;
    public PointF endPoint;
    public PointF controlPoint1;
    public PointF controlPoint2;
    public float[] xValues;
    public float[] yValues;

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float f) {
        float f2;
        int i;
        PointF pointF = this.controlPoint1;
        float f3 = (pointF.x * (1.0f - f)) + (this.controlPoint2.x * f);
        float[] fArr = this.xValues;
        int length = fArr.length - 1;
        // An x beyond either end of the table clamps to the first or last y. The lookup expects
        // xValues to be ascending and the same length as yValues.
        if (f3 >= fArr[length]) {
            f2 = this.yValues[length];
        } else if (f3 <= fArr[0]) {
            f2 = this.yValues[0];
        } else {
            int i2 = 0;
            while (true) {
                if (i2 < length) {
                    float[] fArr2 = this.xValues;
                    if (f3 >= fArr2[i2] && f3 < fArr2[i2 + 1]) {
                        i = i2 + 1;
                        break;
                    }
                    i2++;
                } else {
                    i = -1;
                    break;
                }
            }
            f2 = 0.0f;
            // If no segment matched, y stays 0.
            if (i > 0) {
                float[] fArr3 = this.xValues;
                float abs = Math.abs(f3 - fArr3[i - 1]) / Math.abs(fArr3[i] - fArr3[i - 1]);
                float[] fArr4 = this.yValues;
                f2 = (abs * fArr4[i]) + ((1.0f - abs) * fArr4[i - 1]);
            }
        }
        float f4 = pointF.y;
        // Example: control points (0,0) and (1,1), xValues {0,0.5,1}, yValues {0,0.8,1}, f 0.25.
        // Segment 1 is found with weight 0.5, so y is 0.4 and 0.4 is returned.
        return (f2 - f4) / (this.controlPoint2.y - f4);
    }
}
