// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

/**
 * The core of an ad loader of the ads SDK for one ad unit: its media loaders, its context, the
 * listener it reports to, the SDK's version info, the window layout callbacks and its dispatcher.
 * Ads never load in this build, so it never loads an ad.
 */
public final class AdSdkCore {
    public final String adUnitId;
    public final AdMediaLoader mediaLoader;
    public final Context context;
    public final AdMediaLoader2 secondaryLoader;
    public final AdEventListener3 listener;
    public final VersionInfoParcel versionInfo;
    public final CallbackHolder callbacks;
    public final AdDispatcher dispatcher;

    public AdSdkCore(String adUnitId, AdMediaLoader mediaLoader, Context context, AdMediaLoader2 secondaryLoader, AdEventListener3 listener, VersionInfoParcel versionInfo, CallbackHolder callbacks, AdDispatcher dispatcher) {
        this.adUnitId = adUnitId;
        this.mediaLoader = mediaLoader;
        this.context = context;
        this.secondaryLoader = secondaryLoader;
        this.listener = listener;
        this.versionInfo = versionInfo;
        this.callbacks = callbacks;
        this.dispatcher = dispatcher;
    }
}
