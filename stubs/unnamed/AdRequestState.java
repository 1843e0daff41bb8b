// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build.
package unnamed;

import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzr;

/**
 * The state of a banner's requests: the request and size asked for, whether the adapter's own size
 * wins over it, and whether a refresh is going on.
 */
public final class AdRequestState {
    public zzm request;
    public zzr adSize;
    public boolean useAdapterSize;
    public boolean refreshing;
}
