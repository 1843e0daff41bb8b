/*
 * Callback that ignores the Throwable it is given and resumes the held ContinuationHandler with
 * Unit.INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class UnitContinuation implements Function1 {
    public final ContinuationHandler continuation;

    public UnitContinuation(ContinuationHandler continuation) {
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object e) {
        Throwable th = (Throwable) e;
        // Resumes in every case, whether the throwable is null or not.
        continuation.resume(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
