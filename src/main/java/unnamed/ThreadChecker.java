package unnamed;

/**
 * Whether the ad mix runs its background work strictly off the main thread.
 */
public final class ThreadChecker {
    public static boolean strict;

    private ThreadChecker() {
    }
}
