package unnamed;

/**
 * Told the value of a finished computation, or the error it ended with.
 */
public interface ResultCallback3 {
    void onValue(Object value);

    void onErrorOccurred(Throwable error);
}
