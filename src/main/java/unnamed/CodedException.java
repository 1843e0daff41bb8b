package unnamed;

import java.io.IOException;

/**
 * Thrown when a protobuf writer runs out of room in its fixed buffer.
 */
public class CodedException extends IOException {

    /**
     * Position and limit go into the message so the overflow point shows in the stack trace.
     */
    public CodedException(int position, int limit) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space (pos " + position + " limit " + limit + ").");
    }

    public CodedException(String message) {
        super(message);
    }
}
