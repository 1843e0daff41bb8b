// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build.
package unnamed;

import java.util.ArrayDeque;
import java.util.LinkedHashMap;

/**
 * The requests of the ads preload queue that wait for a running one to end, and the results of the
 * ones that ended.
 */
public final class PreloadBuffer {
    public final ArrayDeque<Object> waiting = new ArrayDeque<>();
    public final LinkedHashMap<PreloadItem, Object> results = new LinkedHashMap<>();

    /** The item ended with this result. */
    public void complete(Object result, PreloadItem item) {
        results.put(item, result);
    }

    /** The item ended without a result. */
    public void fail(PreloadItem item) {
        results.remove(item);
    }

    /** The next waiting request, or null when none waits. */
    public Object poll() {
        return waiting.poll();
    }
}
