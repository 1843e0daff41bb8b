// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import com.google.android.gms.ads.internal.zzv;

/**
 * Stamps the timings of the ads SDK's requests with the SDK's clock.
 */
public final class RequestClock {
    /** A new timing record taken now, with no status code yet. */
    public final Clock2 now() {
        Clock2 timing = new Clock2();
        timing.timestamp = zzv.zzD().currentTimeMillis();
        return timing;
    }
}
