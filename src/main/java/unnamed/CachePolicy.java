package unnamed;

import com.bumptech.glide.load.DataSource;

/**
 * Decides which fetched data goes into the disk cache.
 */
public interface CachePolicy {
    /**
     * True when data from this source should be written to the disk cache.
     */
    boolean isCacheable(DataSource dataSource);
}
