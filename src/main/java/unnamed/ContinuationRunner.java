package unnamed;

/**
 * Links a continuation to the task that receives its outcome; a DispatchTask of the default kind
 * runs it once the source task completes.
 */
public final class ContinuationRunner {
    public final Object continuation;
    public final Object resultTask;

    public ContinuationRunner(TaskContinuation continuation, TaskResult resultTask) {
        // Stored as Object, so readers must cast back to TaskContinuation and TaskResult.
        this.continuation = continuation;
        this.resultTask = resultTask;
    }
}
