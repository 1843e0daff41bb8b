package unnamed;

/**
 * The outcome of an asynchronous task: it completes once, with a result, an exception or as
 * canceled; later attempts to complete it are ignored.
 */
public final class TaskResult {
    private final Object lock = new Object();
    public volatile boolean isComplete;
    public volatile boolean isCanceled;
    public Object result;
    public Exception exception;

    public void setResult(Object result) {
        synchronized (lock) {
            if (isComplete) {
                return;
            }
            this.result = result;
            isComplete = true;
        }
    }

    public void setException(Exception exception) {
        synchronized (lock) {
            if (isComplete) {
                return;
            }
            this.exception = exception;
            isComplete = true;
        }
    }

    public void setCanceled() {
        synchronized (lock) {
            if (isComplete) {
                return;
            }
            isCanceled = true;
            isComplete = true;
        }
    }
}
