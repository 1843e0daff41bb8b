/*
 * Evaluates a cubic Bézier curve from (0,0) to (1,1) whose control points (x1,y1) and (x2,y2) are
 * read from a text spec. Both query methods bisect on the curve parameter t until bezierX(t) is
 * near the input x, then work linearly across the two samples that bracket it.
 */
package unnamed;

public final class CubicBezier extends BezierBase {
    public final double x1, y1, x2, y2;

    /**
     * The spec needs an opening parenthesis, then four numbers separated by three commas, then a
     * closing parenthesis, such as "(0.25, 0.1, 0.25, 1)"; a missing comma or parenthesis makes
     * substring throw, and a non-numeric field makes parseDouble throw.
     */
    public CubicBezier(String spec) {
        this.spec = spec;
        // parse spec
        int i1 = spec.indexOf('(');
        int i2 = spec.indexOf(',', i1);
        x1 = Double.parseDouble(spec.substring(i1 + 1, i2).trim());
        i1 = i2 + 1;
        i2 = spec.indexOf(',', i1);
        y1 = Double.parseDouble(spec.substring(i1, i2).trim());
        i1 = i2 + 1;
        i2 = spec.indexOf(',', i1);
        x2 = Double.parseDouble(spec.substring(i1, i2).trim());
        i1 = i2 + 1;
        i2 = spec.indexOf(')', i1);
        y2 = Double.parseDouble(spec.substring(i1, i2).trim());
    }

    @Override
    public final double getInterpolation(double x) {
        if (x <= 0) {
            return 0;
        }
        if (x >= 1) {
            return 1;
        }
        // Bisection assumes bezierX rises with t. The step halves from 0.25 down to 0.0078125 over
        // six rounds, then y is interpolated linearly between t - d and t + d.
        double t = 0.5;
        double d = 0.5;
        while (d > 0.01) {
            double v = bezierX(t);
            d *= 0.5;
            if (v < x) {
                t += d;
            } else {
                t -= d;
            }
        }
        double d1 = bezierX(t - d);
        double d2 = bezierX(t + d);
        double v1 = bezierY(t - d);
        return v1 + (bezierY(t + d) - v1) * (x - d1) / (d2 - d1);
    }

    @Override
    public final double getDerivative(double x) {
        // Same search with no clamping and a finer stop, ending once d falls to 0.0001 or below;
        // returns the slope dy/dx across t ± d.
        double t = 0.5;
        double d = 0.5;
        while (d > 0.0001) {
            double v = bezierX(t);
            d *= 0.5;
            if (v < x) {
                t += d;
            } else {
                t -= d;
            }
        }
        double d1 = bezierX(t - d);
        double d2 = bezierX(t + d);

        double v1 = bezierY(t - d);
        return (bezierY(t + d) - v1) / (d2 - d1);
    }

    /**
     * Bernstein form with end points 0 and 1: 3(1-t)²t·x1 + 3(1-t)t²·x2 + t³, so at t = 0.5 it
     * gives 0.375·(x1 + x2) + 0.125.
     */
    public final double bezierX(double t) {
        double s = 1 - t;
        double s3 = 3 * s;
        return x2 * (s3 * t * t) + x1 * (s * s3 * t) + t * t * t;
    }

    public final double bezierY(double t) {
        double s = 1 - t;
        double s3 = 3 * s;
        return y2 * (s3 * t * t) + y1 * (s * s3 * t) + t * t * t;
    }
}
