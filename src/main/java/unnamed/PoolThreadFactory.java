package unnamed;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes the numbered threads of a pool. The kind picks the priority: 2 makes background threads
 * that give way to the UI, any other kind threads of default priority.
 */
public final class PoolThreadFactory implements ThreadFactory {
    public final int kind;
    /**
     * Thread numbers start at 1.
     */
    private final AtomicInteger count = new AtomicInteger(1);

    public PoolThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(final Runnable runnable) {
        // Kind 2 gets background priority, which yields to the UI thread.
        final int priority = kind == 2 ? Process.THREAD_PRIORITY_BACKGROUND : Process.THREAD_PRIORITY_DEFAULT;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Set inside the new thread, because setThreadPriority changes the calling thread.
                Process.setThreadPriority(priority);
                runnable.run();
            }
        }, "pool-" + kind + "-thread-" + count.getAndIncrement());
        // Daemon threads do not keep the process alive.
        thread.setDaemon(true);
        return thread;
    }
}
