/*
 * Runs tasks on one shared pool: 5 core threads, growing to 50 only once the 300-slot queue is
 * full, with idle extras ending after 5 seconds.
 */
package unnamed;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class BackgroundExecutor {
    public static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(5, 50, 5L, TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(300), new PoolThreadFactory(2), new PoolRejectionHandler());

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
