package unnamed;

/**
 * Told that no JavaScript engine could be obtained.
 */
public interface EngineErrorCallback {
    /**
     * No cause is passed, so the reason for the failure is not known here.
     */
    void onEngineError();
}
