/*
 * Load callback pair: one call for the ready result with its keys, one for a failure with its
 * exception.
 */
package unnamed;

public interface LoadCallback2 {

    void onResourceReady(CacheKey response, Object request, DataLoader target,
                         int network, CacheKey info);

    void onLoadFailed(CacheKey networkInfo, Exception urlConnector, DataLoader networkRequest,
                      int count);
}
