/*
 * Exposes a Guava SettableFuture as a ListenableFuture. Callers complete it through set or
 * setException, while listener, wait and cancel calls pass straight through. A completion that is
 * refused is passed to zzv.zzp().h with an IllegalStateException, and false is returned rather
 * than thrown.
 */
package unnamed;

import com.google.android.gms.ads.internal.zzv;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Forwards to a SettableFuture. A value or an exception is accepted only once.
 */
public class SettableListenableFuture implements ListenableFuture {
    /**
     * All completion, cancellation and listener state lives here.
     */
    public final SettableFuture delegate = SettableFuture.create();

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    public final boolean setException(Throwable th) {
        // Guava also returns false after a cancel, so the report fires then too, not only on a
        // second value.
        boolean accepted = this.delegate.setException(th);
        if (!accepted) {
            zzv.zzp().h("SettableFuture", new IllegalStateException("Provided SettableFuture with multiple values."));
        }
        return accepted;
    }

    @Override
    public boolean cancel(boolean mayInterrupt) {
        // After cancelling, later set or setException calls return false and are reported.
        return this.delegate.cancel(mayInterrupt);
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override
    public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(timeout, timeUnit);
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    public final boolean set(Object obj) {
        // For example set("a") returns true, and a later set("b") returns false, leaves "a" in
        // place and reports.
        boolean accepted = this.delegate.set(obj);
        if (!accepted) {
            zzv.zzp().h("SettableFuture", new IllegalStateException("Provided SettableFuture with multiple values."));
        }
        return accepted;
    }
}
