// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build.
package unnamed;

/**
 * The outcome of loading the SDK's JavaScript engine: result fails with the error, or with a plain
 * failure when the error was only reported.
 */
public final class EngineLoadCallback {
    public final SettableListenableFuture result = new SettableListenableFuture();

    public final void setException(String where, Throwable error) {
        result.setException(new IllegalStateException(where, error));
    }

    public final void setFailed() {
        result.setException(new IllegalStateException("The JavaScript engine could not be loaded"));
    }
}
