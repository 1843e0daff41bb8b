package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs tasks on one looper's thread: at once when called on that thread, else posted in order.
 * Without a looper it runs on the main thread.
 */
public class LooperExecutor implements Executor {
    public final Handler handler;

    public LooperExecutor() {
        this(Looper.getMainLooper());
    }

    public LooperExecutor(Looper looper) {
        this.handler = new Handler(looper);
    }

    @Override
    public void execute(Runnable runnable) {
        // A call on the looper's own thread runs synchronously. From any other thread, including
        // one with no looper (myLooper is null), the task is posted behind earlier posts.
        if (this.handler.getLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            this.handler.post(runnable);
        }
    }

    public Looper getLooper() {
        return this.handler.getLooper();
    }
}
