/*
 * Builds AdPreloader objects for ad requests, and every preloader from one factory shares its
 * context, version info, scheduler, ClientApi and listener. Each create call maps the request's
 * zzb value to an AdFormat and picks the preloader's final integer argument from that format's
 * ordinal. It also fetches fresh timeout limits from createTimeouts. The public signals field is
 * read when a call is made rather than captured earlier, so it must be set before creating the
 * preloaders that are to carry it.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.internal.ClientApi;
import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.client.zzce;
import com.google.android.gms.ads.internal.client.zzch;
import com.google.android.gms.ads.internal.client.zzfv;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.util.concurrent.ScheduledExecutorService;

public final class AdRequestFactory2 {

    /**
     * The constructor does not assign this field, so it is null until a caller sets it. Each
     * create call passes whatever value it holds at that moment, so a later change affects only
     * preloaders built afterwards.
     */
    public ParcelableArgTwo signals;
    public final Context context;
    public final VersionInfoParcel versionInfo;
    public final ScheduledExecutorService scheduler;
    public final ClientApi clientApi;
    public final PreloadListener listener;

    public AdRequestFactory2(Context context, VersionInfoParcel versionInfo, ScheduledExecutorService scheduler, PreloadListener listener) {
        this.context = context;
        this.versionInfo = versionInfo;
        this.scheduler = scheduler;
        // A single ClientApi made here is handed to every preloader this factory builds.
        this.clientApi = new ClientApi();
        this.listener = listener;
    }

    /**
     * Both limits are read anew on each call through zzbd.zzc() with the two AdsFlags keys, so a
     * changed flag applies to the next preloader built. The results are cast to Long and unboxed,
     * so a missing value would throw NullPointerException here.
     */
    public static RetryPolicy createTimeouts() {
        long timeout = (Long) zzbd.zzc().get(AdsFlags.timeoutFlag);
        long intervalMax = (Long) zzbd.zzc().get(AdsFlags.intervalMaxFlag);
        return new RetryPolicy(timeout, intervalMax);
    }

    /**
     * Returns null when the request's zzb value yields no AdFormat, or when the format's ordinal
     * is not 1, 2 or 5. Otherwise it builds a preloader from this factory's shared fields plus
     * fresh timeouts.
     */
    public final AdPreloader createAd(zzfv adRequest, zzce options) {
        AdFormat format = AdFormat.getAdFormat(adRequest.zzb);
        if (format == null) {
            return null;
        } else {
            int ordinal = format.ordinal();
            Context context = this.context;
            VersionInfoParcel versionInfo = this.versionInfo;

            // The final constructor argument depends only on the ordinal: 1 gives 1, 2 gives 2,
            // and 5 gives 0.
            switch(ordinal) {
                case 1: {
                    int clientJarVersion = versionInfo.clientJarVersion;
                    ParcelableArgTwo signals = this.signals;
                    RetryPolicy timeouts = createTimeouts();
                    ClientApi clientApi = this.clientApi;
                    ScheduledExecutorService scheduler = this.scheduler;
                    PreloadListener listener = this.listener;
                    return new AdPreloader(clientApi, context, clientJarVersion, signals, adRequest, options, scheduler, timeouts, listener, 1);
                }
                case 2: {
                    int clientJarVersion = versionInfo.clientJarVersion;
                    ParcelableArgTwo signals = this.signals;
                    RetryPolicy timeouts = createTimeouts();
                    ClientApi clientApi = this.clientApi;
                    ScheduledExecutorService scheduler = this.scheduler;
                    PreloadListener listener = this.listener;
                    return new AdPreloader(clientApi, context, clientJarVersion, signals, adRequest, options, scheduler, timeouts, listener, 2);
                }
                case 5: {
                    int clientJarVersion = versionInfo.clientJarVersion;
                    ParcelableArgTwo signals = this.signals;
                    RetryPolicy timeouts = createTimeouts();
                    ClientApi clientApi = this.clientApi;
                    ScheduledExecutorService scheduler = this.scheduler;
                    PreloadListener listener = this.listener;
                    return new AdPreloader(clientApi, context, clientJarVersion, signals, adRequest, options, scheduler, timeouts, listener, 0);
                }
                // Any other ordinal, including 0, 3 and 4, yields null, so callers must handle a
                // missing preloader.
                default:
                    return null;
            }
        }
    }

    /**
     * Uses the same format check and ordinal-to-argument mapping as createAd. It passes name first
     * and takes zzch options, which selects the named AdPreloader constructor.
     */
    public final AdPreloader createNamedAd(String name, zzfv adRequest, zzch options) {
        AdFormat format = AdFormat.getAdFormat(adRequest.zzb);
        if (format == null) {
            return null;
        } else {
            int ordinal = format.ordinal();
            Context context = this.context;
            VersionInfoParcel versionInfo = this.versionInfo;
            switch(ordinal) {
                case 1: {
                    int clientJarVersion = versionInfo.clientJarVersion;
                    ParcelableArgTwo signals = this.signals;
                    RetryPolicy timeouts = createTimeouts();
                    ClientApi clientApi = this.clientApi;
                    ScheduledExecutorService scheduler = this.scheduler;
                    PreloadListener listener = this.listener;
                    return new AdPreloader(name, clientApi, context, clientJarVersion, signals, adRequest, options, scheduler, timeouts, listener, 1);
                }
                case 2: {
                    int clientJarVersion = versionInfo.clientJarVersion;
                    ParcelableArgTwo signals = this.signals;
                    RetryPolicy timeouts = createTimeouts();
                    ClientApi clientApi = this.clientApi;
                    ScheduledExecutorService scheduler = this.scheduler;
                    PreloadListener listener = this.listener;
                    return new AdPreloader(name, clientApi, context, clientJarVersion, signals, adRequest, options, scheduler, timeouts, listener, 2);
                }
                case 5: {
                    int clientJarVersion = versionInfo.clientJarVersion;
                    ParcelableArgTwo signals = this.signals;
                    RetryPolicy timeouts = createTimeouts();
                    ClientApi clientApi = this.clientApi;
                    ScheduledExecutorService scheduler = this.scheduler;
                    PreloadListener listener = this.listener;
                    return new AdPreloader(name, clientApi, context, clientJarVersion, signals, adRequest, options, scheduler, timeouts, listener, 0);
                }
                default:
                    return null;
            }
        }
    }
}
