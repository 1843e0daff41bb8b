/*
 * Checked exception for processing failures, optionally wrapping a cause.
 */
package unnamed;

public class ProcessingException extends LoadException {
    public ProcessingException() {
    }

    public ProcessingException(Throwable th) {
        super(th);
    }
}
