// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import android.os.Bundle;

/**
 * A signal of an ad request made of a bundle of values; kind tells which signal it is.
 */
public final class BundleSignal {
    public final int kind;
    public final Bundle bundle;

    public BundleSignal(int kind, Bundle bundle) {
        this.kind = kind;
        this.bundle = bundle;
    }
}
