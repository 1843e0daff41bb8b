package unnamed;

/**
 * The result of a piece of background work: success, failure or retry (SuccessResult,
 * FailureResult2, RetryState).
 */
public abstract class LoadState2 {
}
