package unnamed;

public final class ValueSetterTask implements Runnable {
    public final h75 future;
    public final z51 value;

    public ValueSetterTask(h75 future, z51 value) {
        this.future = future;
        this.value = value;
    }

    @Override
    public final void run() {
        // Only completes the future while it is still waiting on this task.
        if (this.future.k == this) {
            z51 value = this.value;
            h75 future = this.future;
            // Completes only if the compare-and-set from this task succeeds, so a concurrent
            // completion wins and o is not called twice.
            if (m75.q.R(future, this, h75.g(value))) {
                h75.o(this.future, false);
            }
        }
    }
}
