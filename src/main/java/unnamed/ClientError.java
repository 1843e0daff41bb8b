package unnamed;

/**
 * The server answered with a 4xx status other than 401 and 403.
 */
public class ClientError extends RequestError {
    /**
     * No message or cause; callers tell it apart by type.
     */
    public ClientError() {
    }
}
