package unnamed;

import com.google.android.gms.ads.internal.util.client.zzq;
import com.google.android.gms.ads.internal.util.zze;
import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;

/**
 * A reference to the ads SDK's JavaScript engine: a future of the engine's session. The release
 * work runs at most once. Later calls only log and return.
 */
public final class OneShotReleaser extends AbstractFuture<Object> {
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
            addCallbacks(new FontChangeListener(21, this), new ActionAdapter(28, this));
        }
        zze.zza("release: Lock released");
    }

    /**
     * Runs success with the session once this future has one, or failure once it fails; at once
     * when it is done already.
     */
    public final void addCallbacks(final SessionCallback success, final zzq failure) {
        Futures.addCallback(this, new FutureCallback<Object>() {
            @Override
            public void onSuccess(Object session) {
                success.zza(session);
            }

            @Override
            public void onFailure(Throwable t) {
                failure.zza();
            }
        }, MoreExecutors.directExecutor());
    }
}
