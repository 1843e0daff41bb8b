// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import org.json.JSONObject;

/**
 * One part of an ad response: its key and its parameters (null when it has none).
 */
public final class Entry {
    public final String key;
    public final JSONObject params;

    public Entry(String key, JSONObject params) {
        this.key = key;
        this.params = params;
    }
}
