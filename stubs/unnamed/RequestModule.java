// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import com.google.android.gms.internal.ads.zzbvq;

/**
 * What the ads SDK keeps for one ad request: its context, its state, its response and the parcel it
 * was sent as (adapter).
 */
public final class RequestModule {
    public RequestContext requestContext;
    public Object requestState;
    public AdResponse adResponse;
    public zzbvq adapter;
}
