/*
 * A handler node whose failure callback does nothing, so any failure reported to it is dropped.
 */
package unnamed;

public final class SilentObserver extends HandlerNode implements FailureHandler {
    public SilentObserver(NodeOwner owner) {
        super(owner);
    }

    @Override // unnamed.FailureHandler
    public final void onFailure(Throwable th) {
    }
}
