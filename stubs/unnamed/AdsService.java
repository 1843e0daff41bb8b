// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

/**
 * The ads SDK's service for one app: its core config, its native window host, its slots, its
 * context, its version info, its adapters' statuses, its load callback, two results it waits on and
 * the version of a bundled lite SDK (null when there is none). Ads never load in this build.
 */
public final class AdsService {
    public final AdCoreConfig coreConfig;
    public final NativeWindowHost windowHost;
    public final SlotDirectory slots;
    public final Context context;
    public final VersionInfoParcel versionInfo;
    public final ItemCollector adapterStatuses;
    public final AdCallback callback;
    public final SettableResult firstResult;
    public final SettableResult secondResult;
    public final String liteSdkVersion;

    public AdsService(AdCoreConfig coreConfig, NativeWindowHost windowHost, SlotDirectory slots, Context context, VersionInfoParcel versionInfo, ItemCollector adapterStatuses, AdCallback callback, SettableResult firstResult, SettableResult secondResult, String liteSdkVersion) {
        this.coreConfig = coreConfig;
        this.windowHost = windowHost;
        this.slots = slots;
        this.context = context;
        this.versionInfo = versionInfo;
        this.adapterStatuses = adapterStatuses;
        this.callback = callback;
        this.firstResult = firstResult;
        this.secondResult = secondResult;
        this.liteSdkVersion = liteSdkVersion;
    }
}
