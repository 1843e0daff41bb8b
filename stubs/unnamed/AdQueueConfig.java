// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build.
package unnamed;

import java.util.Set;

/**
 * What the SDK's ad request queue takes: requests for the ad targets it serves, while it is open.
 */
public final class AdQueueConfig {
    public final Set<Object> targets;
    public boolean open;

    public AdQueueConfig(Set<Object> targets, boolean open) {
        this.targets = targets;
        this.open = open;
    }

    /** Whether requests for this target are served. */
    public boolean accepts(Object target) {
        return targets.contains(target);
    }
}
