// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import com.google.android.gms.internal.ads.zzbge;

/**
 * The settings of one ad request of the ads SDK that the app's code reads: the ad unit id (label),
 * the native ad options (i) and whether the request asked for the signal flag to be set.
 */
public final class AdConfig {
    public String label;
    public zzbge i;
    public boolean signalFlag;
}
