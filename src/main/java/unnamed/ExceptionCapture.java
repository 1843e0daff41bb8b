package unnamed;

import java.io.IOException;

/**
 * Keeps the IOException that reading a stream ended with, if any.
 */
public class ExceptionCapture {
    /**
     * Null until a failing read stores its exception.
     */
    public IOException exception;
}
