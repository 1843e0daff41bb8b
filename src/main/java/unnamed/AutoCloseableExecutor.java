/*
 * A scheduled thread pool that can be used in try-with-resources: close() stops it taking new work
 * and blocks until the pool terminates, escalating to an immediate shutdown if the waiting thread
 * is interrupted.
 */
package unnamed;

import android.os.Build;

import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public final class AutoCloseableExecutor extends ScheduledThreadPoolExecutor implements AutoCloseable {
    @Override
    public final void close() {
        // Runs only while the pool has not terminated, so a second close returns at once.
        if ((Build.VERSION.SDK_INT <= 23 || (Object) this != ForkJoinPool.commonPool()) && !isTerminated()) {
            shutdown();
            boolean terminated = false;
            boolean interrupted = false;
            // Waits in one-day slices until termination; only the first interrupt calls
            // shutdownNow, and later ones just keep waiting.
            while (!terminated) {
                try {
                    terminated = awaitTermination(1, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    if (!interrupted) {
                        shutdownNow();
                        interrupted = true;
                    }
                }
            }
            // The swallowed interrupt is restored so the caller still sees it.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public AutoCloseableExecutor(int i, ThreadFactory threadFactory) {
        super(i, threadFactory);
    }
}
