/*
 * Builds load requests for UrlCacheKey models, each fetched by a UrlStreamFetcher with the timeout
 * read from the request options. When a cache is present, equal models are deduplicated, so later
 * requests reuse the first stored instance.
 */
package unnamed;

/**
 * Loader for {@link UrlCacheKey} models that reuses cached keys and applies a timeout option.
 */
public final class TimeoutGlideLoader implements ResourceLoader {

    public static final LoadOption timeoutOption = LoadOption.create(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
    public final WallpaperHelper2 cache;

    public TimeoutGlideLoader(WallpaperHelper2 cache) {
        this.cache = cache;
    }

    @Override
    public final boolean handles(Object model) {
        return true;
    }

    @Override
    public final LoadRequest buildLoadData(Object o, int width, int height, RequestInfo options) {
        UrlCacheKey model = (UrlCacheKey) o;
        if (this.cache == null) {
            return new LoadRequest(model, new UrlStreamFetcher(model, (Integer) options.get(timeoutOption)));
        }

        ResourceBase pool = (PooledEntryRecycler) this.cache.target;
        CacheKeyFactory keyFactory = CacheKeyFactory.obtain(model);
        Object cached = pool.get(keyFactory);
        // The lookup key goes back to the shared pool, under its lock, right after the get, so it
        // may be handed out again and is not the key stored below.
        synchronized (CacheKeyFactory.keyPool) {
            CacheKeyFactory.keyPool.offer(keyFactory);
        }
        UrlCacheKey cachedUrl = (UrlCacheKey) cached;

        if (cachedUrl == null) {
            // On a miss, a fresh key is obtained and the model itself becomes the cached instance.
            pool.put(CacheKeyFactory.obtain(model), model);
            cachedUrl = model;
        }

        return new LoadRequest(cachedUrl, new UrlStreamFetcher(cachedUrl, (Integer) options.get(timeoutOption)));
    }
}
