package unnamed;

/**
 * Marker type of the task handlers (AbstractTaskHandler); it declares no methods.
 */
public interface TaskHandler {
}
