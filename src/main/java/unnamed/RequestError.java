package unnamed;

/**
 * The base of the request queue's errors; the network layer throws it when a request fails for
 * good.
 */
public class RequestError extends Exception {
    public RequestError() {
    }

    public RequestError(String message) {
        super(message);
    }

    public RequestError(Throwable cause) {
        super(cause);
    }
}
