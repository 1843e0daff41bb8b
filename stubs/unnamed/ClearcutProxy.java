// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build.
package unnamed;

import android.os.IBinder;

/**
 * Talks to the ads SDK's remote logging service through its binder.
 */
public final class ClearcutProxy extends RemoteInterfaceBase implements ClearcutInterface {
    public final String descriptor;

    public ClearcutProxy(IBinder binder, String descriptor) {
        super(binder);
        this.descriptor = descriptor;
    }
}
