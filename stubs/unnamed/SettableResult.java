// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code),
// which no registry here serves. Ads never load in this build.
package unnamed;

/**
 * A result that is set once, from whichever side finishes first (the work or its timeout).
 */
public final class SettableResult {
    public final SettableListenableFuture future = new SettableListenableFuture();

    /** Sets the result; false if it was set already. */
    public final boolean complete(Object value) {
        return future.set(value);
    }
}
