package unnamed;

/**
 * A failed request (a RequestError) with the usual constructors for a message and a cause.
 */
public class LoadException extends RequestError {

    /**
     * Creates a new instance with no detail message.
     */
    public LoadException() {
        super();
    }

    /**
     * Creates a new instance with the given detail message.
     *
     * @param message A String giving more detailed information
     */
    public LoadException(String message) {
        // The message may be null.
        super(message);
    }

    /**
     * Creates a new instance with the given cause.
     *
     * @param cause A Throwable giving the cause
     */
    public LoadException(Throwable cause) {
        super(cause);
    }
}
