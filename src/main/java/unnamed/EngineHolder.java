package unnamed;

/**
 * Keeps the current JavaScript engine of the ads SDK. lock guards every field; state is 0 once
 * an engine is loaded; callback, when set, hears when a new engine is ready.
 */
public final class EngineHolder {
    public final Object lock = new Object();
    /**
     * Read and write only while holding lock.
     */
    public int state;
    public JsEngine engine;
    public EngineCallback callback;
}
