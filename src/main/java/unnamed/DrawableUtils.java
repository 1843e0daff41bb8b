package unnamed;

/**
 * Shared helpers.
 */
public final class DrawableUtils {
    /** The view property a ViewAnimatorUpdater of mode 1 sets: 4 x, 5 y, 6 scale, else alpha. */
    public final int type;

    /**
     * Kept as given; any value outside 4 to 6 means alpha.
     */
    public DrawableUtils(int type) {
        this.type = type;
    }

    /**
     * Fails for a resource of a type that cannot be closed.
     */
    public static void onUnsupportedType() {
        // Always throws and never returns normally.
        throw new IllegalArgumentException("Unsupported type of resource to close");
    }

    /**
     * Fails for a range whose start is above its end.
     */
    public static void throwInvalidRange() {
        throw new IllegalArgumentException("The range start must not be above its end");
    }
}
