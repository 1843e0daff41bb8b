/*
 * Places a point on an elliptical arc around centerX and centerY and gives a direction vector
 * along that arc, plus linear width and height ramps over time. updateAngle must run first: it
 * turns elapsed time into an eased angle and stores its sine and cosine, which getX, getY,
 * computeX and computeY then read. The point is (radiusX·sin, radiusY·cos) offset by the centre,
 * and the direction is the derivative of that, scaled to the given length.
 */
package unnamed;

public final class CurvePath {
    public static final double[] SIN_TABLE = new double[91];
    public double baseX;
    public double centerX;
    public double centerY;
    public double cosAngle;
    public double endHeight;
    public double endTime;
    public double endWidth;
    public boolean graphSelected;
    public double invDuration;
    public double length;
    public double[] lookupTable;
    public double radiusX;
    public double radiusY;
    public boolean reversed;
    public double sinAngle;
    public double startHeight;
    public double startTime;
    public double startWidth;

    public final double computeX() {
        double component;
        double radiusX = this.radiusX;
        double dx = this.cosAngle * radiusX;
        double negRadiusY = -this.radiusY;
        double dy = negRadiusY * this.sinAngle;
        double length = this.length;
        // dx and dy are the derivative of (radiusX·sin a, radiusY·cos a), so scale stretches that
        // vector to exactly length; for example radiusX 3, radiusY 4 at angle 0 gives (3, 0),
        // hypot 3, and length 6 yields an x of 6.
        double scale = length / Math.hypot(dx, dy);
        // Reversed flips the vector so it points back along the arc.
        if (this.reversed) {
            component = -(radiusX * this.cosAngle);
        } else {
            component = radiusX * this.cosAngle;
        }
        return component * scale;
    }

    public final double computeY() {
        double component;
        double radiusX = this.radiusX;
        double dx = this.cosAngle * radiusX;
        double negRadiusY = -this.radiusY;
        double dy = negRadiusY * this.sinAngle;
        double length = this.length;
        double scale = length / Math.hypot(dx, dy);
        // Negating the negated term gives +radiusY·sin, the opposite of the forward direction.
        if (this.reversed) {
            component = -(-this.radiusY * this.sinAngle);
        } else {
            component = -this.radiusY * this.sinAngle;
        }
        return component * scale;
    }

    public final double getHeight(double time) {
        // Progress is elapsed time times invDuration and is not clamped, so times outside the
        // range extrapolate; startHeight 10 and endHeight 20 at progress 0.5 give 15.
        double progress = (time - this.startTime) * this.invDuration;
        double start = this.startHeight;
        return ((this.endHeight - start) * progress) + start;
    }

    public final double getWidth(double time) {
        // Same unclamped ramp as getHeight, applied to the width bounds.
        double progress = (time - this.startTime) * this.invDuration;
        double start = this.startWidth;
        return ((this.endWidth - start) * progress) + start;
    }

    public final double getX() {
        return (this.radiusX * this.sinAngle) + this.centerX;
    }

    public final double getY() {
        return (this.radiusY * this.cosAngle) + this.centerY;
    }

    // Maps the clamped progress through the lookup table to an angle in [0, pi/2].
    public final void updateAngle(double time) {
        double eased;
        double invDuration = this.invDuration;
        // When reversed, time is measured backwards from endTime, so the angle runs from its end
        // value down to 0.
        double elapsed = this.reversed ? this.endTime - time : time - this.startTime;
        double progress = invDuration * elapsed;
        if (progress <= 0.0d) {
            eased = 0.0d;
        } else if (progress >= 1.0d) {
            eased = 1.0d;
        } else {
            // Example: a five-entry table and progress 0.3 give position 1.2, index 1 and a value
            // 20% of the way from table[1] to table[2]; because progress stays below 1 here, index
            // + 1 remains inside the table.
            double position = progress * (this.lookupTable.length - 1);
            int index = (int) position;
            double[] table = this.lookupTable;
            eased = table[index] + ((position - index) * (table[index + 1] - table[index]));
        }
        double angle = eased * 1.5707963267948966d;
        this.sinAngle = Math.sin(angle);
        this.cosAngle = Math.cos(angle);
    }
}
