package unnamed;

import java.io.OutputStream;
import java.util.Map;

/**
 * Where an encoder writes: the output stream, the object and value encoders by class, and the
 * encoder used for classes without one.
 */
public class EncodingContext {
    /**
     * Encoders write here; this class never closes the stream.
     */
    public final OutputStream output;
    public final Map objectEncoders;
    public final Map valueEncoders;
    /**
     * Used when neither map holds an encoder for an object's class.
     */
    public final ObjectEncoder fallbackEncoder;

    public EncodingContext(OutputStream output, Map objectEncoders, Map valueEncoders, ObjectEncoder fallbackEncoder) {
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }
}
