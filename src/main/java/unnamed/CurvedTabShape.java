/*
 * Builds one edge of a shape as a path from the origin to x = length, with a circular cradle cut
 * in around center + offsetY and small fillet arcs where the cradle meets the flat edge.
 * interpolation scales the fillet size, the curvature depth and the cutoff, so the notch can grow
 * or shrink. A zero radius, or a vertical offset at least as large as the cradle radius, gives a
 * plain straight line instead.
 */
package unnamed;

public final class CurvedTabShape extends EdgeShape implements Cloneable {
    public float height;
    public float curvature;
    public float offsetY;
    public float radius;
    public float scale;
    public float cutoff;

    @Override
    public final void buildPath(float length, float center, float interpolation, ShapePathBuilder path) {
        float height = this.height;
        float radius = this.radius;
        // With no radius there is no cradle, so the edge is just a straight line to the end.
        if (radius == 0.0f) {
            path.lineTo(length, 0.0f);
            return;
        }
        float divisor = 2.0f;
        // Example: height 10 and radius 8 give (20 + 8) / 2 = 14.
        float cradleRadius = (height * 2.0f + radius) / 2.0f;
        float cornerSize = this.scale * interpolation;
        float centerX = center + this.offsetY;
        float verticalOffset = AppUtils.linearMap(1.0f, interpolation, cradleRadius, this.curvature * interpolation);
        float offsetRatio = verticalOffset / cradleRadius;
        // The early exit keeps side below hypotenuse below, so the square root that gives distance
        // stays real.
        if (offsetRatio >= 1.0f) {
            path.lineTo(length, 0.0f);
            return;
        }
        float cutoffSize = this.cutoff * interpolation;
        boolean fullArc = true;
        // A cutoff of -1, or one whose double is within 0.1 of radius (cutoff 4 with radius 8
        // gives |8 - 8| < 0.1), keeps the single full cradle arc; otherwise the vertical offset is
        // zeroed, 1.75 degrees are added and the split-arc branch is drawn.
        boolean matchesRadius = this.cutoff == -1.0f || (Math.abs((this.cutoff * divisor) - radius) < 0.1f);
        float extraAngle = 0.0f;
        if (!matchesRadius) {
            verticalOffset = 0.0f;
            extraAngle = 1.75f;
            fullArc = matchesRadius;
        }
        float hypotenuse = cradleRadius + cornerSize;
        float side = verticalOffset + cornerSize;
        // distance is the horizontal gap from the cradle center to each fillet center. Example:
        // cradle 14, corner 2, offset 0 gives hypotenuse 16, side 2 and distance sqrt(252) ≈
        // 15.87; degrees = atan(15.87 / 2) ≈ 82.8, so arcAngle ≈ 7.2.
        float distance = (float) Math.sqrt((double) ((hypotenuse * hypotenuse) - (side * side)));
        float leftX = centerX - distance;
        float rightX = centerX + distance;
        float degrees = (float) Math.toDegrees(Math.atan((double) (distance / side)));
        float arcAngle = (90.0f - degrees) + extraAngle;
        path.lineTo(leftX, 0.0f);
        // Left fillet: a circle of radius cornerSize centered at (leftX, cornerSize), drawn from
        // its top point at 270 degrees for degrees of sweep.
        path.addArc((leftX - cornerSize) + 0.0f, 0.0f, leftX + cornerSize, 0.0f + (cornerSize * 2.0f), 270.0f, degrees);
        if (fullArc) {
            float doubleAngle = arcAngle * 2.0f;
            // Cradle circle centered at (centerX, -verticalOffset); with arcAngle ≈ 7.2 it starts
            // at ≈ 172.8 degrees and sweeps ≈ -165.6, running counter-clockwise beneath the edge.
            path.addArc(centerX - cradleRadius, (-cradleRadius) - verticalOffset, centerX + cradleRadius, cradleRadius - verticalOffset, 180.0f - arcAngle, doubleAngle - 180.0f);
        } else {
            // Split cradle: a half-sweep arc on the left, a straight run, then a corner arc on the
            // right that ends at 90 + (arcAngle - 90) degrees.
            float doubleCutoff = cutoffSize * 2.0f;
            float arcLeft = centerX - cradleRadius;
            float arcBottom = cutoffSize + height;
            path.addArc(arcLeft, (-height) - cutoffSize, height + doubleCutoff + arcLeft, arcBottom, 180.0f - arcAngle, ((arcAngle * 2.0f) - 180.0f) / divisor);
            float halfHeight = height / divisor;
            path.lineTo((centerX + cradleRadius) - (halfHeight + cutoffSize), height + cutoffSize);
            path.addArc((centerX + cradleRadius) - (doubleCutoff + height), (-height) - cutoffSize, centerX + cradleRadius, arcBottom, 90.0f, (-90.0f) + arcAngle);
        }
        // Right fillet mirrors the left one: it starts at 270 - degrees and sweeps degrees, ending
        // at the top point.
        path.addArc((rightX - cornerSize) + 0.0f, 0.0f, rightX + cornerSize, 0.0f + (cornerSize * divisor), 270.0f - degrees, degrees);
        // Finishes the edge back on the baseline at its full length.
        path.lineTo(length, 0.0f);
    }
}
