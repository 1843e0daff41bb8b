package unnamed;

/**
 * Told when a JavaScript engine is ready, with the engine's status message.
 */
public interface EngineCallback {
    /**
     * payload is the engine's status message as JSON text, as EngineMessage builds it.
     */
    void onReady(String payload);
}
