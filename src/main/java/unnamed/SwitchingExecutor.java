/*
 * Runs each command according to a fixed mode: 0 on a new thread per command, 2 not at all, and 1
 * or any other mode on the caller's thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class SwitchingExecutor implements Executor {
    public final int mode;

    public SwitchingExecutor(int mode) {
        this.mode = mode;
    }

    private final void discard(Runnable command) {
    }

    @Override
    public final void execute(Runnable command) {
        switch (this.mode) {
            case 0: {
                new Thread(command).start();
                break;
            }
            case 1: {
                command.run();
                break;
            }
            // The command is dropped without running and without any error.
            case 2: {
                return;
            }
            default: {
                command.run();
                break;
            }
        }
    }
}
