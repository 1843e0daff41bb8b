/*
 * Throwable carrying an integer mode. Its fillInStackTrace returns this without calling super, so
 * no stack trace is recorded, and both mode branches return the same object.
 */
package unnamed;

public final class ModeThrowable extends Throwable {

    public final int mode;

    public ModeThrowable(String message, int mode) {
        super(message);
        this.mode = mode;
    }

    private synchronized Throwable getSelfForward() {
        return this;
    }

    private synchronized Throwable getSelfDefault() {
        return this;
    }

    @Override
    public final Throwable fillInStackTrace() {
        switch (mode) {
            case 0:
                return getSelfForward();
            default:
                return getSelfDefault();
        }
    }
}
