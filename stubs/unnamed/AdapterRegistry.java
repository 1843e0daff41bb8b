// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import java.util.HashMap;

/**
 * What the mediation adapters of the ads SDK reported about themselves, by adapter class name.
 */
public final class AdapterRegistry {
    public final HashMap adapters = new HashMap();

    /** Keeps the info of the adapter with the given class name, in place of any earlier one. */
    public final synchronized void put(String className, AdapterInfo info) {
        adapters.put(className, info);
    }

    /** The info of the adapter with the given class name; null when it reported none. */
    public final synchronized AdapterInfo find(String className) {
        return (AdapterInfo) adapters.get(className);
    }
}
