/*
 * Node in a singly linked chain of runnable-and-executor pairs, linked through the mutable next
 * field.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class CallbackEntry {
    /**
     * Sentinel entry whose runnable and executor are both null.
     */
    public static final CallbackEntry EMPTY = new CallbackEntry();
    public CallbackEntry next;
    public final Executor executor;
    public final Runnable runnable;

    public CallbackEntry() {
        this.runnable = null;
        this.executor = null;
    }

    public CallbackEntry(Runnable runnable, Executor executor) {
        this.runnable = runnable;
        this.executor = executor;
    }
}
