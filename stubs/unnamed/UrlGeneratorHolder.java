// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build.
package unnamed;

import java.util.concurrent.Executor;

/**
 * Reports the SDK's parameter maps through generator; its work runs on executor.
 */
public final class UrlGeneratorHolder {
    public final UrlGenerator generator;
    public final Executor executor;

    public UrlGeneratorHolder(UrlGenerator generator, Executor executor) {
        this.generator = generator;
        this.executor = executor;
    }
}
