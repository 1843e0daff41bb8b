package unnamed;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/**
 * Runs a chain of sync steps on executor; after a failure it runs again on the background
 * executor.
 */
public interface SyncRunner extends Runnable {
    /** Where work after a failure runs. */
    Executor BACKGROUND = AsyncTask.THREAD_POOL_EXECUTOR;

    Executor getExecutor();
}
