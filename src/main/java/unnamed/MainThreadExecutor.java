/*
 * Executor that posts each runnable to a Handler; the no-argument constructor targets the main
 * looper in mode 1.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class MainThreadExecutor implements Executor {
    public final int mode;
    public final Handler handler;

    public MainThreadExecutor() {
        this.mode = 1;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public MainThreadExecutor(Handler handler, int mode) {
        this.mode = mode;
        this.handler = handler;
    }

    public MainThreadExecutor(MenuAnimatorHolder menuAnimatorHolder, Handler handler) {
        this.mode = 4;
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        // Handler.post returns false when the handler's looper is quitting. Modes 0 and 2 turn
        // that into RejectedExecutionException, so callers learn the task will never run; every
        // other mode ignores the result and the task is silently dropped.
        switch (this.mode) {
            case 0:
                if (!this.handler.post(runnable)) {
                    throw new RejectedExecutionException(this.handler + " is shutting down");
                }
                return;
            case 1:
                this.handler.post(runnable);
                return;
            case 2:
                if (!this.handler.post(runnable)) {
                    throw new RejectedExecutionException(this.handler + " is shutting down");
                }
                return;
            case 3:
                this.handler.post(runnable);
                return;
            case 4:
                this.handler.post(runnable);
                return;
            case 5:
                this.handler.post(runnable);
                return;
            default:
                this.handler.post(runnable);
                return;
        }
    }
}
