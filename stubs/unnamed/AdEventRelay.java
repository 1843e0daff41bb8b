// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build.
package unnamed;

import com.google.android.gms.ads.internal.zzg;

/**
 * Passes a recorded ad click on to its listener, on the thread the relay is posted to.
 */
public final class AdEventRelay {
    public final zzg listener;

    public AdEventRelay(zzg listener) {
        this.listener = listener;
    }
}
