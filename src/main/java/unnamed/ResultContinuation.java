/*
 * Continuation frame for ComponentFilter.suspendStep. On resume it stores the result and sets the
 * sign bit of labelBits, then re-enters the step with this frame.
 */
package unnamed;

public final class ResultContinuation extends ContinuationBase {
    public Object lastResult;
    public int labelBits;
    public ContextHolder context;

    public ResultContinuation(Resumable completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        lastResult = result;
        labelBits |= Integer.MIN_VALUE;
        Object res = ComponentFilter.suspendStep(null, null, this);
        return res;
    }
}
