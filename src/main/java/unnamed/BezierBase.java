package unnamed;

/**
 * An easing curve given by a text spec (CubicBezier): maps x in [0, 1] to y, and gives the slope.
 */
public abstract class BezierBase {
    public String spec;

    /**
     * x is expected in [0, 1]; getDerivative gives the slope dy/dx at the same x.
     */
    public abstract double getInterpolation(double x);

    public abstract double getDerivative(double x);
}
