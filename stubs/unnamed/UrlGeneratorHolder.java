// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build.
package unnamed;

import java.util.concurrent.Executor;

/**
 * Reports the SDK's parameter maps; its work runs on executor.
 */
public final class UrlGeneratorHolder {
    public final Executor executor;

    public UrlGeneratorHolder(Executor executor) {
        this.executor = executor;
    }
}
