// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import java.util.List;

/**
 * Takes the adapters' statuses once their initialization is done; kind picks the role. Kind 0 hands
 * them to an ItemCollector.
 */
public final class CollectorTask {
    public final int kind;
    public final Object target;

    public CollectorTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onStatuses(List statuses) {
        ((ItemCollector) target).addStatuses(statuses);
    }
}
