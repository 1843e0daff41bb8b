// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import com.google.android.gms.internal.ads.zzbvq;

/**
 * Told of an ad request's parcel when it is sent and of the request's state when the ad server has
 * answered.
 */
public interface AdResponseListener {
    void onRequestParcel(zzbvq request);

    void onResponse(RequestState requestState);
}
