package unnamed;

/**
 * A JavaScript engine could not be obtained or failed.
 */
public class EngineException extends Exception {
    /**
     * Checked, so every caller must catch or declare it.
     */
    public EngineException(String message) {
        super(message);
    }
}
