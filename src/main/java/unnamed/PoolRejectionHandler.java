package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Takes the tasks a full pool turns away and runs them one after another on a spare thread, so no
 * task is lost.
 */
public final class PoolRejectionHandler implements RejectedExecutionHandler {
    private ThreadPoolExecutor backup;

    @Override
    public void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
        // The lock makes concurrent rejections create a single backup pool.
        synchronized (this) {
            if (backup == null) {
                // One thread with an unbounded queue, so rejected tasks run in order and are never
                // turned away again. The thread ends after 3 s idle.
                backup = new ThreadPoolExecutor(1, 1, 3L, TimeUnit.SECONDS,
                        new LinkedBlockingQueue<Runnable>(), new PoolThreadFactory(2));
                backup.allowCoreThreadTimeOut(true);
            }
        }
        backup.execute(runnable);
    }
}
