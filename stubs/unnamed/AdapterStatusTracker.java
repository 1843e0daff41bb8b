// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Tracks the initialization of the ads SDK's mediation adapters. initTask completes when it is
 * done; until then ready is false. Ads never load in this build: no adapter is ever initialized.
 */
public final class AdapterStatusTracker {
    public final SettableResult initTask = new SettableResult();
    public final Executor executor;
    public final LinkedHashMap statuses = new LinkedHashMap();
    public boolean ready;

    public AdapterStatusTracker(Executor executor) {
        this.executor = executor;
    }

    /** The adapters' statuses (zzbmd), in the order they were reported. */
    public final synchronized List getStatuses() {
        return new ArrayList(statuses.values());
    }
}
