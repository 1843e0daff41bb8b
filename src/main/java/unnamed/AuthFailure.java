package unnamed;

/**
 * The server answered 401 or 403.
 */
public class AuthFailure extends RequestError {
    /**
     * Carries no message: the type alone marks a 401 or 403 answer.
     */
    public AuthFailure() {
    }
}
