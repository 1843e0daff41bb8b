/*
 * Checked exception for theme failures, with an empty form and a form that wraps a cause.
 */
package unnamed;

public final class ThemeException extends Exception {
    public ThemeException() {
        super();
    }

    public ThemeException(Throwable th) {
        super(th);
    }
}
