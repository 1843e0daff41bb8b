package unnamed;

/**
 * A point of a picture-motion mesh: where it starts and where it flows to, in picture pixels. A
 * fixed point does not move (its end equals its start).
 */
public final class ControlPoint {
    public float fromX;
    public float fromY;
    public float toX;
    public float toY;
    /**
     * Neither constructor sets this; the caller marks a point fixed.
     */
    public boolean fixedPoint;

    /**
     * Leaves every coordinate at zero for the caller to fill in.
     */
    public ControlPoint() {
    }

    public ControlPoint(float fromX, float fromY, float toX, float toY) {
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }
}
