package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Where the event transport sends events (the Clearcut backend): its end point and API key,
 * which go into the transport's extras, and the encodings it takes.
 */
public final class TransportDestination {
    public static final Set SUPPORTED_ENCODINGS = Collections.unmodifiableSet(new HashSet(java.util.Arrays.asList(new EncodingName("proto"), new EncodingName("json"))));

    public final String endPoint;
    public final String apiKey;

    public TransportDestination(String endPoint, String apiKey) {
        this.endPoint = endPoint;
        this.apiKey = apiKey;
    }
}
