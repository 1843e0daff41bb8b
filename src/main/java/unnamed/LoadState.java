package unnamed;

/**
 * The state of a queued operation, as its subclasses name it in toString (InProgressState,
 * FailureResult).
 */
public abstract class LoadState {
}
