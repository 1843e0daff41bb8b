// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import java.util.concurrent.Executor;

/**
 * Caches the config of an ad response, filled on the given executor.
 */
public final class ConfigCache {
    public final AdResponse response;
    public final Executor executor;

    public ConfigCache(AdResponse response, Executor executor) {
        this.response = response;
        this.executor = executor;
    }
}
