package unnamed;

/**
 * Runnable whose work is picked by kind; target is the object the work is done on. Kind 12: the
 * delayed hide of a tab indicator (a TabIndicatorController), which fades it out now.
 */
public final class TaskDispatcher implements Runnable {
    public final int kind;
    public final Object target;

    public TaskDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12:
                ((TabIndicatorController) target).fadeOut(0);
                return;
        }
    }
}
