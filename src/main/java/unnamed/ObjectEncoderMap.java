package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Encodes an object with the encoder registered for its class; with none registered it fails.
 */
public class ObjectEncoderMap implements ObjectEncoder {
    /**
     * Keyed by exact class: a subclass finds no encoder unless it is registered itself.
     */
    public final Map encoders = new HashMap();

    @Override
    public void encode(Object object, EncodingContext context) throws IOException {
        // A null object throws NullPointerException here, from getClass, before any lookup.
        ObjectEncoder encoder = (ObjectEncoder) encoders.get(object.getClass());
        if (encoder == null) {
            throw new com.google.firebase.encoders.EncodingException("No encoder for " + object.getClass());
        }
        encoder.encode(object, context);
    }
}
