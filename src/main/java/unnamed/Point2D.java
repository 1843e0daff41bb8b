package unnamed;

/** A point of the triangulation, in texture units (0 to 1). */
public final class Point2D {
    /**
     * Fields are mutable, so points can be moved in place.
     */
    public double x;
    public double y;

    public Point2D(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
