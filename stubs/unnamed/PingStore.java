// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build.
package unnamed;

import android.content.Context;

/**
 * The database of offline pings, and the sender told when one is stored (null when the SDK has
 * none, as in this build).
 */
public final class PingStore {
    public final Context context;
    public final OfflinePingSender sender;

    public PingStore(Context context, OfflinePingSender sender) {
        this.context = context;
        this.sender = sender;
    }
}
