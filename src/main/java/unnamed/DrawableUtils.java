package unnamed;

/**
 * Shared helpers.
 */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    /**
     * Fails for a resource of a type that cannot be closed.
     */
    public static void onUnsupportedType() {
        throw new IllegalArgumentException("Unsupported type of resource to close");
    }
}
