/*
 * Hands a concurrent parameter map to a UrlGenerator, choosing the action by mode. Modes 1 and 0
 * pass the map to submitParams with true or false. Any other mode builds a URL from the map and
 * may send it on the generator's executor. The KindHolder's primary slot must hold the
 * ConcurrentHashMap and its secondary slot a UrlGeneratorHolder, or the casts fail.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;

import java.util.concurrent.ConcurrentHashMap;

public final class ParamMapTask implements Runnable {
    public final KindHolder request;
    public final int mode;

    public ParamMapTask(KindHolder request, int number) {
        this.mode = number;
        this.request = request;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 1:
                UrlGeneratorHolder q = (UrlGeneratorHolder) request.secondary;
                ConcurrentHashMap params = (ConcurrentHashMap) request.primary;
                // Mode 1 and mode 0 differ only in the boolean passed to submitParams.
                q.generator.submitParams(params, true);
                break;
            case 0:
                q = (UrlGeneratorHolder) request.secondary;
                params = (ConcurrentHashMap) request.primary;
                q.generator.submitParams(params, false);
                break;
            default:
                UrlGenerator g = ((UrlGeneratorHolder) request.secondary).generator;
                ConcurrentHashMap params2 = (ConcurrentHashMap) request.primary;
                // An empty map only logs a message; no URL is built or sent.
                if (params2.isEmpty()) {
                    zzo.zze("Empty paramMap.");
                } else {
                    // addDefaultParams works on the same map before generateUrl reads it, so this
                    // order must be kept.
                    g.addDefaultParams(params2);
                    String urlToSend = g.urlBuilder.generateUrl(params2);
                    zze.zza(urlToSend);
                    // A UrlRunnable is queued only when the ads flag is on or alwaysPing is set.
                    // Otherwise the URL is only passed to zze.zza.
                    if ((Boolean) zzbd.zzc().a(AdsFlags.pingUrlFlag) || g.alwaysPing) {
                        g.executor.execute(new UrlRunnable(g, urlToSend, 1));
                    }
                }
        }
    }
}
