// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import com.google.android.gms.ads.internal.client.zzm;

/**
 * Holds an ad request (its parcel form).
 */
public final class BundleHolder {
    public final zzm request;

    public BundleHolder(zzm request) {
        this.request = request;
    }
}
