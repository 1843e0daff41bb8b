// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build.
package unnamed;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.internal.ads.zzbse;

/**
 * What a mediation adapter reported: the size of the ad it filled, the versions of its SDK and of
 * itself (null when not known) and whether it is enabled.
 */
public final class AdapterInfo {
    public final AdSize size;
    public zzbse sdkVersion;
    public zzbse adapterVersion;
    public boolean enabled;

    public AdapterInfo(AdSize size) {
        this.size = size;
    }
}
