package unnamed;

/**
 * A loaded JavaScript engine of the ads SDK.
 */
public interface JsEngine {
    /** Releases the engine; it is not used again. */
    void destroy();

    /** Stops calling handler for the script event named event. */
    void removeHandler(String event, ScriptMessageHandler handler);
}
