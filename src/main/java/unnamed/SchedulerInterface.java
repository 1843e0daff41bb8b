package unnamed;

/**
 * The event transport's uploader, which schedules and sends the stored events.
 */
public interface SchedulerInterface {
}
