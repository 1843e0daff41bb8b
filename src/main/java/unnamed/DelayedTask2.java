/*
 * Two-step Runnable: the first run only moves the work onto the owner's executor, and the run
 * there calls the owner's advance with one attempt fewer.
 */
package unnamed;

public final class DelayedTask2 implements Runnable {
    public final int mode;
    public final TaskOwner owner;
    public final int attempt;
    public final int step;

    public DelayedTask2(TaskOwner a, int b, int c, int d) {
        mode = d;
        owner = a;
        attempt = b;
        step = c;
    }

    @Override public final void run() {
        switch (mode) {
        case 0:
            // Re-post this task on the owner's executor in mode 1.
            owner.executor.execute(new DelayedTask2(owner, attempt, step, 1));
            return;
        default:
            // For example, attempt 3 with step 5 becomes advance(2, 5). The constructor takes
            // (owner, attempt, step, mode), so the mode comes last.
            owner.advance(attempt - 1, step);
            return;
        }
    }
}
