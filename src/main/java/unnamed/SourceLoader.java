package unnamed;

/**
 * Loads a model's source data: the request in flight, the job to report to, the key the load was
 * started with, and data waiting to be written to the cache.
 */
public class SourceLoader {
    public final DecodeHelper helper;
    public final FetchCallback callback;
    /**
     * Volatile, so a value written on one thread is seen at once by another.
     */
    public volatile FetchRequest activeRequest;
    public volatile SourceCacheKey originalKey;
    public volatile Object dataToCache;

    public SourceLoader(DecodeHelper helper, FetchCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }
}
