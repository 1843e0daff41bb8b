package unnamed;

/**
 * Told that a queued request failed, with the error.
 */
public interface RequestErrorListener {
    void onResult(RequestError error);
}
