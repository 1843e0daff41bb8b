package unnamed;

/**
 * Closing that may not fail.
 */
public final class CloseUtils {

    private CloseUtils() {
    }

    /** Closes the object, if there is one, and drops any error the close throws. */
    public static void closeQuietly(AutoCloseable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (RuntimeException e) {
            // Runtime exceptions still propagate; only checked ones from close are dropped.
            throw e;
        } catch (Exception ignored) {
        }
    }
}
