// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build.
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzr;

/**
 * Loads and refreshes the ad of one banner. Ads never load in this build: a load only records the
 * request and size, and no ad arrives.
 */
public final class BannerAdManager {
    public final Context context;
    public final BannerContainer container;
    public final AdRequestState requestState = new AdRequestState();
    public AdapterInfo adapterInfo;

    public BannerAdManager(Context context, BannerContainer container) {
        this.context = context;
        this.container = container;
    }

    public final void setAdSize(zzr adSize) {
        requestState.adSize = adSize;
    }

    public final void loadAd(zzm request) throws RemoteException {
        requestState.request = request;
    }
}
