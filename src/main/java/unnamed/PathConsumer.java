package unnamed;

/**
 * Receives the commands of a vector path, one call per segment.
 */
public interface PathConsumer {
    void moveTo(float x, float y);

    void lineTo(float x, float y);

    /**
     * Two control points, then the end point.
     */
    void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3);

    void quadTo(float x1, float y1, float x2, float y2);

    /**
     * The arguments of an SVG elliptical arc: radii, rotation of the x axis, the large-arc and
     * sweep flags, then the end point.
     */
    void arcTo(float rx, float ry, float xAxisRotation, boolean largeArcFlag, boolean sweepFlag, float x, float y);

    void close();
}
