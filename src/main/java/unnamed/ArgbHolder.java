package unnamed;

/**
 * One corner of a corner-built icon shape (see {@link CornerPathShape}): its size, in the shape's
 * 100-unit box, and its kind: 0 a circular arc, 3 a squircle curve (flatter, iOS-like).
 */
public final class ArgbHolder {
    public final float radius;
    public final int type;

    public ArgbHolder(float radius, int type) {
        this.radius = radius;
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ArgbHolder)) {
            return false;
        }
        ArgbHolder other = (ArgbHolder) obj;
        // Corners are equal only when size and kind match exactly.
        return other.radius == radius && other.type == type;
    }

    @Override
    public int hashCode() {
        // Multiplying by 31 spreads the size's bits before the kind is added.
        return Float.floatToIntBits(radius) * 31 + type;
    }
}
