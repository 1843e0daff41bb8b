// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The status of one mediation adapter as the ads SDK reports it: its class name, the versions of
 * its SDK and of itself (empty when not known), whether it is ready (1) or not (0), its
 * description, how long its initialization took (milliseconds) and whether it is enabled.
 */
public final class AdapterStatusItem {
    public final String className;
    public final String sdkVersion;
    public final String adapterVersion;
    public final int ready;
    public final String description;
    public final int latency;
    public final boolean enabled;

    public AdapterStatusItem(String className, String sdkVersion, String adapterVersion, int ready, String description, int latency, boolean enabled) {
        this.className = className;
        this.sdkVersion = sdkVersion;
        this.adapterVersion = adapterVersion;
        this.ready = ready;
        this.description = description;
        this.latency = latency;
        this.enabled = enabled;
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("adapter_class", className);
        json.put("sdk_version", sdkVersion);
        json.put("adapter_version", adapterVersion);
        json.put("is_ready", ready);
        json.put("description", description);
        json.put("latency", latency);
        json.put("enabled", enabled);
        return json;
    }
}
