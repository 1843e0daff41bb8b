/*
 * Adapts a Callable to the task interface of AbstractFutureBase for one owning TaskRunner: runTask
 * calls the callable and describe returns its string form. future and ownerFuture both hold that
 * owner, so the success and failure callbacks clear its currentTask and then record the result,
 * failure or cancellation on the same object.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class CallableFuture extends AbstractFutureBase {
    public final TaskRunner future;
    public final TaskRunner ownerFuture;
    public final Executor executor;

    public CallableFuture(TaskRunner owner, Callable callable, Executor executor) {
        this.future = owner;
        this.ownerFuture = owner;
        // null check
        executor.getClass();
        this.executor = executor;
        this.callable = callable;
    }

    public final Callable callable;

    @Override
    public final Object runTask() throws Exception {
        return callable.call();
    }

    @Override
    public final String describe() {
        return callable.toString();
    }

    @Override
    public final void onFailure(Throwable th) {
        this.ownerFuture.currentTask = null;
        // An ExecutionException is unwrapped so the owner records its cause. A
        // CancellationException cancels the owner with argument false, and anything else is
        // recorded as it is.
        if (th instanceof ExecutionException) {
            this.ownerFuture.setFailure(((ExecutionException) th).getCause());
        } else if (th instanceof CancellationException) {
            this.ownerFuture.cancel(false);
        } else {
            this.ownerFuture.setFailure(th);
        }
    }

    @Override
    public final void onSuccess(Object v) {
        this.ownerFuture.currentTask = null;
        this.future.setResult(v);
    }

    @Override
    public final boolean isOwnerDone() {
        return this.ownerFuture.isDone();
    }
}
