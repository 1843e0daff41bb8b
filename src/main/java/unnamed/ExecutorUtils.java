package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Executor helpers.
 */
public final class ExecutorUtils {
    private ExecutorUtils() {
    }

    /**
     * Shuts the executor down and waits until its tasks have finished. An interrupt while waiting
     * cancels the running tasks; the wait goes on and the interrupt is kept for the caller.
     */
    public static void close(ExecutorService executor) {
        // Already terminated: no shutdown and no wait.
        boolean terminated = executor.isTerminated();
        if (terminated) {
            return;
        }
        executor.shutdown();
        boolean interrupted = false;
        while (!terminated) {
            try {
                // The long timeout only makes the loop turn; the wait ends only on termination.
                terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                // Cancels the running tasks on the first interrupt only; later interrupts just
                // keep waiting.
                if (!interrupted) {
                    executor.shutdownNow();
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            // Restores the interrupt flag, which the caught exception cleared.
            Thread.currentThread().interrupt();
        }
    }
}
