package unnamed;

import com.bumptech.glide.load.DataSource;

/**
 * The job that runs a source load: told that data is ready, that the fetch failed, or that it must
 * run again on its own thread (to write the data to the cache first).
 */
public interface FetchCallback {
    /**
     * sourceKey is the key of the data's source; originalKey is the key the load started with.
     */
    void onFetchReady(Key sourceKey, Object data, Fetcher fetcher, DataSource dataSource, Key originalKey);

    void onFetchFailed(Key originalKey, Exception exception, Fetcher fetcher, DataSource dataSource);

    /**
     * Called in place of onFetchReady when the data must first be written to the cache.
     */
    void reschedule();
}
