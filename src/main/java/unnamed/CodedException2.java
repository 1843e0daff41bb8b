/*
 * Exception carrying an integer code; the message-and-cause constructor always sets the code to 1,
 * the others take it from the caller.
 */
package unnamed;

public class CodedException2 extends Exception {
    public final int code;

    public CodedException2(int code) {
        this.code = code;
    }

    public CodedException2(String message, Throwable cause) {
        super(message, cause);
        this.code = 1;
    }

    public CodedException2(int code, String message) {
        super(message);
        this.code = code;
    }
}
