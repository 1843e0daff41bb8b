package unnamed;

/**
 * Receives numbered program events (event code, elapsed time, an optional exception and a detail
 * text) from the ads runtime's native-library checks and background tasks.
 */
public interface EventReporter {
    /** Reports an event with its elapsed time, an optional error, extra data and a detail text. */
    void report(int event, long elapsed, Exception error, Object extra, String detail);

    /** Reports an event that ended in an error. */
    void report(int event, long elapsed, Exception error);

    /** Reports an error met while the event with this code ran. */
    void reportError(int event, long elapsed, Exception error);
}
