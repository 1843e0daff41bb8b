/*
 * CodedException2 carrying only a code, with no message or cause.
 */
package unnamed;

public final class InvalidCodeException extends CodedException2 {
    public InvalidCodeException(int code) {
        super(code);
    }
}
