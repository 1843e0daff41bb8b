// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build.
package unnamed;

import com.google.android.gms.ads.AdSize;

/**
 * What a mediation adapter reported about the ad it filled: its size.
 */
public final class AdapterInfo {
    public final AdSize size;

    public AdapterInfo(AdSize size) {
        this.size = size;
    }
}
