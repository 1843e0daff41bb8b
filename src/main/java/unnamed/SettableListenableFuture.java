package unnamed;

import com.google.android.gms.ads.internal.zzv;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Forwards to SettableFutureImpl. A value or an exception is accepted only once.
 */
public class SettableListenableFuture implements ListenerFuture {
    public final SettableFutureImpl delegate = new SettableFutureImpl();

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    public final boolean setException(Throwable th) {
        boolean accepted = this.delegate.setException(th);
        // A second set or setException returns false. The IllegalStateException is reported, not
        // thrown.
        if (!accepted) {
            zzv.zzp().h("SettableFuture", new IllegalStateException("Provided SettableFuture with multiple values."));
        }
        return accepted;
    }

    @Override
    public boolean cancel(boolean mayInterrupt) {
        return this.delegate.cancel(mayInterrupt);
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override
    public final Object get(long timeout, TimeUnit timeUnit) {
        return this.delegate.get(timeout, timeUnit);
    }

    @Override
    public final boolean isCancelled() {
        // Reads the delegate's value directly. It is true only when that value is a
        // CancellationMarker.
        return this.delegate.value instanceof CancellationMarker;
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    public final boolean set(Object obj) {
        boolean accepted = this.delegate.set(obj);
        if (!accepted) {
            zzv.zzp().h("SettableFuture", new IllegalStateException("Provided SettableFuture with multiple values."));
        }
        return accepted;
    }
}
