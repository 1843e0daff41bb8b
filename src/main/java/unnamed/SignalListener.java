/*
 * Listens for ad requests, signals-ready and initialization events. When the flag that zzbd.zzc()
 * returns for that event is on, it calls triggerSignalGeneration, which checks a second flag
 * before queuing a ReceiverTask on Schedulers.executor. Preload requests and zzf values are
 * ignored.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.nonagon.signalgeneration.zzbk;
import com.google.android.gms.internal.ads.zzbvq;

public final class SignalListener implements AdEventListener, SignalEventListener, AdStateListener {

    public final Context context;
    public final AdConfigSource signalConfig;

    public SignalListener(Context context, AdConfigSource signalConfig) {
        this.context = context;
        this.signalConfig = signalConfig;
    }

    @Override
    public final void onAdRequest(zzbvq zzbvq) {
        AdFlag flag = AdsFlags.SIGNALS_ON_AD_REQUEST;
        if ((Boolean) zzbd.zzc().a(flag)) {
            triggerSignalGeneration(context);
        }
    }

    @Override
    public final void onPreloadRequest(RequestState dw) {
    }

    /**
     * Both the event's own flag and SIGNAL_GENERATION_ENABLED must be true for work to run. The
     * task runs on the shared executor, not on the caller's thread. Each qualifying event queues a
     * new task, so repeated events can queue several.
     */
    public final void triggerSignalGeneration(Context context) {
        AdFlag flag = AdsFlags.SIGNAL_GENERATION_ENABLED;
        if ((Boolean) zzbd.zzc().a(flag)) {
            Schedulers.executor.execute(new ReceiverTask(this, context, 17, false));
        }
    }

    @Override
    public final void zze(zzbk zzbk) {
        AdFlag flag = AdsFlags.SIGNALS_ON_SIGNALS_READY;
        if ((Boolean) zzbd.zzc().a(flag)) {
            triggerSignalGeneration(context);
        }
    }

    @Override
    public final void zzf(String value) {
    }

    @Override
    public final void zzu() {
        AdFlag flag = AdsFlags.SIGNALS_ON_INITIALIZED;
        if ((Boolean) zzbd.zzc().a(flag)) {
            triggerSignalGeneration(context);
        }
    }
}
