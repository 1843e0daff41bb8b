/*
 * A final ErrorCodeException subtype whose only constructor passes an integer code and an
 * exception straight to its parent.
 */
package unnamed;

public final class WrappedErrorException extends ErrorCodeException {
    public WrappedErrorException(int i, Exception exc) {
		super(i, exc);
    }
}
