package unnamed;

public final class UnitContinuation implements OneArgFunction {
    public final ContinuationHandler continuation;

    public UnitContinuation(ContinuationHandler continuation) {
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object e) {
        // Any non-Throwable argument fails this cast. The continuation is always resumed with
        // Unit.
        Throwable th = (Throwable) e;
        continuation.resume(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
