// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code: its
// dependency-injection checks), which no registry here serves.
package unnamed;

/**
 * Checks of the ads SDK's object graph.
 */
public final class ProviderChecks {
    private ProviderChecks() {
    }

    /** A provider may not give null. */
    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
