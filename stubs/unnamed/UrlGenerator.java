// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build, and the report address is a placeholder.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Turns parameter maps of the SDK into report addresses: it adds the default parameters, keeps
 * maps that wait for a later report and pings the address of one sent at once on executor.
 */
public final class UrlGenerator {
    public final UrlBuilder urlBuilder;
    public final Executor executor;
    public final Map<String, String> defaultParams = new HashMap<>();
    public final ArrayList<Map> pending = new ArrayList<>();
    /** Ping every report, whatever the SDK's flag says. */
    public boolean alwaysPing;

    public UrlGenerator(UrlBuilder urlBuilder, Executor executor) {
        this.urlBuilder = urlBuilder;
        this.executor = executor;
    }

    /** Adds the default parameters the map does not have yet. */
    public void addDefaultParams(Map params) {
        for (Map.Entry<String, String> entry : defaultParams.entrySet()) {
            if (!params.containsKey(entry.getKey())) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
    }

    /** Reports the map now (sendNow) or keeps it for the next report. */
    public void submitParams(Map params, boolean sendNow) {
        if (!sendNow) {
            pending.add(new HashMap(params));
            return;
        }
        addDefaultParams(params);
        executor.execute(new UrlRunnable(this, urlBuilder.generateUrl(params), 0));
    }
}
