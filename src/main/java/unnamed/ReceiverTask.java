package unnamed;

/**
 * Runnable that hands an event to one receiver on the receiver's executor. Kind 8: the target is
 * a ListenerEvent and the argument the listener it goes to.
 */
public final class ReceiverTask implements Runnable {
    public final Object target;
    public final Object argument;
    public final int kind;
    public final boolean flag;

    public ReceiverTask(Object target, Object argument, int kind, boolean flag) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                ((ListenerEvent) target).apply(argument);
                return;
        }
    }
}
