/*
 * Runnable that calls execute on its TaskHost when run; kind picks a switch branch, but 0 and
 * every other value make the same call.
 */
package unnamed;

public final class DelayedCallRunner implements Runnable {
    public final int kind;
    public final TaskHost target;

    public DelayedCallRunner(TaskHost target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0:
                TaskHost host = this.target;
                host.execute();
                break;
            default:
                TaskHost fallbackHost = this.target;
                fallbackHost.execute();
        }

    }
}
