/*
 * NullPointerException subtype with a message, so code that catches NullPointerException also
 * catches it.
 */
package unnamed;

public final class NonNullViolationException extends NullPointerException {

    public NonNullViolationException(String message) {
        super(message);
    }
}
