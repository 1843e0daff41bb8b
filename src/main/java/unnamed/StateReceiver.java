package unnamed;

/**
 * Told when an asynchronously loaded object (such as a JavaScript engine) is ready.
 */
public interface StateReceiver {
    /**
     * The loaded object arrives untyped, as Object.
     */
    void onEngineLoaded(Object resource);
}
