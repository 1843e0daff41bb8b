/*
 * Wraps a throwable raised by a coroutine dispatcher. The message names the dispatcher and
 * coroutine context, and the throwable is kept as the cause.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class DispatcherException extends Exception {

    public final Throwable cause;

    public DispatcherException(Throwable cause, Dispatcher dispatcher, CoroutineContext execContext) {
        super("Coroutine dispatcher " + dispatcher + " threw an exception, context = " + execContext, cause);
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }

}
