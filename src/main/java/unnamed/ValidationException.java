/*
 * Checked exception that carries only a detail message and no cause.
 */
package unnamed;

public final class ValidationException extends Exception {
    public ValidationException(String msg) {
        super(msg);
    }
}
