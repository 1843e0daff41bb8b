package unnamed;

/** One triangle of the picture-motion mesh. */
public final class Triangle {
    public final Point2D v1;
    public final Point2D v2;
    public final Point2D v3;

    public Triangle(Point2D v1, Point2D v2, Point2D v3) {
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
    }

    /** Whether p lies inside the circle through the three corners. */
    public boolean circumcircleContains(Point2D p) {
        double ax = v1.x - p.x;
        double ay = v1.y - p.y;
        double bx = v2.x - p.x;
        double by = v2.y - p.y;
        double cx = v3.x - p.x;
        double cy = v3.y - p.y;
        double det = (ax * ax + ay * ay) * (bx * cy - cx * by)
                - (bx * bx + by * by) * (ax * cy - cx * ay)
                + (cx * cx + cy * cy) * (ax * by - bx * ay);
        // The sign depends on the winding of the corners.
        return orientation() > 0 ? det > 0 : det < 0;
    }

    public double orientation() {
        return (v2.x - v1.x) * (v3.y - v1.y) - (v3.x - v1.x) * (v2.y - v1.y);
    }

    public boolean hasVertex(Point2D p) {
        return v1 == p || v2 == p || v3 == p;
    }
}
