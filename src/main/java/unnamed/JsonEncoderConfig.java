package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

import java.util.HashMap;
import java.util.Map;

/**
 * The JSON encoders by class: for objects (written as JSON objects) and for values (written as
 * JSON values), the encoder of a class that has none, and whether null fields are left out.
 */
public final class JsonEncoderConfig {
    public final Map objectEncoders = new HashMap();
    public final Map valueEncoders = new HashMap();
    /**
     * Used for classes found in neither map. When it is null, such classes fail with
     * EncodingException.
     */
    public ObjectEncoder fallbackEncoder;
    public boolean ignoreNulls;
}
