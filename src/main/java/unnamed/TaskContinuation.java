package unnamed;

/**
 * Work that runs when a task completes and turns that task into the value of the next one.
 */
public interface TaskContinuation {
    Object then(TaskResult task) throws Exception;
}
