/*
 * Tracks whether one ad unit is currently exposed, and reports a begin or end exposure event only
 * when that state flips. Callers reach it directly through setExposed, or as an AdEventListener,
 * where each AdEvent's exposed flag is passed on. The flag is read and changed only under a
 * private lock, so two concurrent calls cannot both report the same transition.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.zzv;

/** tracks ad unit exposure and reports its begin and end */
public final class AdExposureTracker implements AdEventListener {
    public final Context appContext;
    public final String adUnitId;
    public boolean exposed;
    public final Object lock;

    public AdExposureTracker(Context context, String adUnitId) {
        // Keeps the application context when there is one and falls back to the given context only
        // when getApplicationContext returns null.
        this.appContext = (context.getApplicationContext() != null) ? context.getApplicationContext() : context;
        this.adUnitId = adUnitId;
        this.exposed = false;
        this.lock = new Object();
    }

    /** sets exposure state and reports it if changed */
    public final void setExposed(boolean isExposed) {
        final AdInternalService adInternalService = zzv.zzo();
        final Context context = this.appContext;
        // When the service from zzv.zzo() reports itself disabled, the call returns before
        // touching the flag, so the stored state stays as it was.
        if (!adInternalService.isEnabled(context)) {
            return;
        }
        synchronized (this.lock) {
            if (this.exposed != isExposed) {
                this.exposed = isExposed;
                final String adUnit = this.adUnitId;
                // The flag is already updated at this point, so with an empty ad unit id the state
                // still changes but no event is reported.
                if (TextUtils.isEmpty(adUnit)) {
                    return;
                }
                if (this.exposed) {
                    AdInternalService adInternalService2 = zzv.zzo();
                    if (adInternalService2.isEnabled(context)) {
                        adInternalService2.reportEvent(context, adUnit, "beginAdUnitExposure");
                    }
                } else {
                    AdInternalService adInternalService3 = zzv.zzo();
                    if (adInternalService3.isEnabled(context)) {
                        adInternalService3.reportEvent(context, adUnit, "endAdUnitExposure");
                    }
                }
            }
        }
    }

    @Override
    public final void onAdStateChanged(AdEvent event) {
        this.setExposed(event.exposed);
    }
}
