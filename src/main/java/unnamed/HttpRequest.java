package unnamed;

import java.util.ArrayList;

/**
 * A queued HTTP request: its URL, the cached entry that supplies conditional headers, its retry
 * policy and the markers logged while it runs.
 */
public class HttpRequest {
    public final String url;
    public CacheEntry cacheEntry;
    /**
     * Each request gets its own policy, so retries of one request never lengthen another's
     * timeout.
     */
    public RequestRetryPolicy retryPolicy = new RequestRetryPolicy();
    public final ArrayList<String> markers = new ArrayList<>();

    public HttpRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public CacheEntry getCacheEntry() {
        return cacheEntry;
    }

    public RequestRetryPolicy getRetryPolicy() {
        return retryPolicy;
    }

    /**
     * The current socket timeout, which grows with each retry.
     */
    public int getTimeoutMs() {
        // Read from the policy on every call, so a retry sees the longer timeout.
        return retryPolicy.timeoutMs;
    }

    public void addMarker(String tag) {
        markers.add(tag);
    }

    @Override
    public String toString() {
        // Only the URL is shown; the markers are left out.
        return "[ ] " + url;
    }
}
