/*
 * Immutable pairing of an Alignment with an int scale code; two values are equal only when both
 * parts match.
 */
package unnamed;

public final class AspectRatio {
    public static final AspectRatio NONE = new AspectRatio(Alignment.none, 0);
    public static final AspectRatio MEET = new AspectRatio(Alignment.xMidYMid, 1);
    public final Alignment alignment;
    public final int scale;

    public AspectRatio(final Alignment alignment, final int scale) {
        super();
        this.alignment = alignment;
        this.scale = scale;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o == null || AspectRatio.class != o.getClass()) {
                return false;
            }
            final AspectRatio aspectRatio = (AspectRatio) o;
            if (this.alignment != aspectRatio.alignment || this.scale != aspectRatio.scale) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(this.alignment).append(" ");
        final int scale = this.scale;
        String str = "null";
        // Scale 1 prints "meet", 2 prints "slice", and any other value, such as NONE's 0, prints
        // "null"; MEET therefore ends in " meet".
        if (scale != 1) {
            if (scale == 2) {
                str = "slice";
            }
        } else {
            str = "meet";
        }
        return sb.append(str).toString();
    }
}
