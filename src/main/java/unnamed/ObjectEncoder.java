package unnamed;

import java.io.IOException;

/**
 * Writes one object into an encoding context.
 */
public interface ObjectEncoder {
    /**
     * Throws IOException when the object cannot be written into the context.
     */
    void encode(Object object, EncodingContext context) throws IOException;
}
