package unnamed;

import com.bumptech.glide.load.DataSource;

/**
 * Fetches the data of one load and tells where that data came from.
 */
public interface Fetcher {
    /**
     * Where the fetched data came from, e.g. local or remote.
     */
    DataSource getDataSource();
}
