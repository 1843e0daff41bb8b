package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * Starts a piece of work and hands back the task that completes with its result.
 */
public interface TaskSource {
    Task submitTask();
}
