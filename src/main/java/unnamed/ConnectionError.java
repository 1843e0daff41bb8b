package unnamed;

/**
 * No response at all: the connection could not be made.
 */
public class ConnectionError extends RequestError {
    public ConnectionError(Throwable cause) {
        // Keeps the underlying failure as the cause.
        super(cause);
    }
}
