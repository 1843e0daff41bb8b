package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * Starts an asynchronous request and gives its task.
 */
public interface AsyncSource {
    /**
     * The task completes with the request's result or its failure.
     */
    Task fetchAsync();
}
