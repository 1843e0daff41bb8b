package unnamed;

import com.google.android.gms.ads.internal.util.zze;

/**
 * The release work runs at most once. Later calls only log and return.
 */
public final class OneShotReleaser extends AnimUtils {
    public final EngineReference listener;
    public final Object lock = new Object();
    public boolean released;

    public OneShotReleaser(EngineReference listener) {
        this.listener = listener;
    }

    public final void release() {
        zze.zza("release: Trying to acquire lock");
        synchronized (this.lock) {
            zze.zza("release: Lock acquired");
            if (this.released) {
                zze.zza("release: Lock already released");
                return;
            }
            // The flag is set under the lock before callbacks are added, so a concurrent second
            // call returns early.
            this.released = true;
            addCallbacks(new MultiCallback(11), new MultiCallback(15));
            addCallbacks(new FontChangeListener(this), new ActionAdapter(this));
        }
        zze.zza("release: Lock released");
    }
}
