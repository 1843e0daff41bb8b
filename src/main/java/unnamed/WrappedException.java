/*
 * A StatusException carrying an int code and the Exception that caused it.
 */
package unnamed;

public final class WrappedException extends StatusException {
   public WrappedException(int code, Exception cause) {
      super(code, cause);
   }
}
