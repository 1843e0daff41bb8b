package unnamed;

/**
 * Small static helpers for building strings and centring boxes. Each member is added by the part
 * whose callers need it.
 */
public final class ProtoUtil {

    private ProtoUtil() {
    }

    /** Appends {@code a} then {@code b} to the builder and returns the whole text. */
    public static String appendToString(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }

    /**
     * The start of a box of length {@code inner} centred in one of length {@code outer}
     * ({@code (outer - inner) / divisor}), moved by {@code shift}.
     */
    public static int centerOffset(int outer, int inner, int divisor, int shift) {
        return (outer - inner) / divisor + shift;
    }
}
