package unnamed;

import java.io.IOException;

/**
 * Thrown when bytes cannot be read as the protobuf message asked for.
 */
public class InvalidProtocolException extends IOException {

    /**
     * As an IOException, it is caught together with other stream read failures.
     */
    public InvalidProtocolException(String message) {
        super(message);
    }
}
