/*
 * Throwable that carries an integer error code with its message; fillInStackTrace returns itself,
 * so no stack trace is recorded.
 */
package unnamed;

public final class CodedException3 extends Throwable {
    public final int errorCode;

    public CodedException3(String message, int i) {
        super(message);
        this.errorCode = i;
    }

    // no stack trace is captured
    @Override
    public final Throwable fillInStackTrace() {
        return this;
    }
}
