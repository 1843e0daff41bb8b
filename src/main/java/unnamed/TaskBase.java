package unnamed;

/**
 * Base of small tasks that run once (IntentLaunchTask).
 */
public abstract class TaskBase implements Runnable {
}
