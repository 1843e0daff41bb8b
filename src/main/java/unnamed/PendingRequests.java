package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The full pictures being loaded, by address, with who waits for each; a screen removes its
 * address when it closes.
 */
public final class PendingRequests {
    /**
     * ConcurrentHashMap refuses null keys and values. A null url is skipped, but a null callback
     * throws NullPointerException.
     */
    public static final Map pending = new ConcurrentHashMap();

    private PendingRequests() {
    }

    public static void fetch(String url, WallpaperFetchCallback callback) {
        if (url != null) {
            // A second fetch for the same url replaces the earlier callback.
            pending.put(url, callback);
        }
    }
}
