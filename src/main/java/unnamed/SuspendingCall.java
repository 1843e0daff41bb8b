/*
 * A continuation that, when resumed, stores the result, sets the highest bit of state and passes
 * itself back to the adapter's perform with a null first argument.
 */
package unnamed;

public final class SuspendingCall extends ContinuationBase {
    public Object value;
    public int state;
    public final ActionAdapter adapter;

    public SuspendingCall(ActionAdapter actionAdapter, ContinuationBase continuation) {
        super(continuation);
        this.adapter = actionAdapter;
    }

    @Override // unnamed.ContinuationBase
    public final Object resume(Object result) {
        this.value = result;
        this.state |= Integer.MIN_VALUE;
        return this.adapter.perform(null, this);
    }
}
