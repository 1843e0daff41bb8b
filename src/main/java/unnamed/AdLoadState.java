/*
 * Holds an ad request, its listener and two timing limits, filled once by init().
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzbd;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AdLoadState {
    public AdConfigSource request;
    public ListeningExecutor listener;
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Both limits stay -1 until init() reads them from the REFRESH_INTERVAL and LOAD_TIMEOUT
     * flags.
     */
    public long refreshIntervalMs = -1;
    public long timeoutMs = -1;

    public final void init(AdConfigSource adRequest, ListeningExecutor callback) {
        // getAndSet lets only the first call, even across threads, store its arguments. Later
        // calls return without changing anything.
        if (this.initialized.getAndSet(true)) {
            return;
        }
        this.request = adRequest;
        this.listener = callback;
        this.refreshIntervalMs = ((Long) zzbd.zzc().get(AdsFlags.REFRESH_INTERVAL)).longValue();
        this.timeoutMs = ((Long) zzbd.zzc().get(AdsFlags.LOAD_TIMEOUT)).longValue();
    }
}
