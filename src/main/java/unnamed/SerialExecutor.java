/*
 * Runs submitted tasks one after another on an underlying executor by queueing wrapped tasks and
 * handing one over at a time.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    public final Executor executor;
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public Runnable active;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    public final synchronized void runNext() {
        Runnable runnable = (Runnable) this.tasks.poll();
        // active becomes null when the queue is empty, and only then does the next execute call
        // start its task straight away.
        this.active = runnable;
        if (runnable != null) {
            this.executor.execute(runnable);
        }
    }

    @Override
    public final synchronized void execute(Runnable runnable) {
        // Both methods synchronize on this object, so queueing and the active check cannot
        // interleave with runNext.
        this.tasks.offer(new DispatchTask(this, 10, runnable));
        if (this.active == null) {
            runNext();
        }
    }
}
