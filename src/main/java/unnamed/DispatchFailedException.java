package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * A coroutine dispatcher failed while it was asked whether to dispatch (or while dispatching).
 */
public final class DispatchFailedException extends Exception {
    public DispatchFailedException(Throwable cause, CoroutineDispatcher dispatcher, CoroutineContext context) {
        // The message names the dispatcher and the context; the original failure is kept as the
        // cause.
        super("Coroutine dispatcher " + dispatcher + " threw an exception, context = " + context, cause);
    }
}
