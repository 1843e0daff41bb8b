// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import android.os.Bundle;

/**
 * Parameters of an ad request that go into its signals.
 */
public final class SignalParams {
    public final Bundle params;

    public SignalParams(Bundle params) {
        this.params = params;
    }
}
