// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build, so the cache stays empty.
package unnamed;

import com.google.android.gms.ads.internal.client.zzea;

import java.util.HashMap;

/**
 * The preloaded ad responses, by key.
 */
public final class ResponseCache {
    private final HashMap<String, zzea> responses = new HashMap<>();

    /** The response cached under key, or null. */
    public final synchronized zzea lookup(String key) {
        return responses.get(key);
    }
}
