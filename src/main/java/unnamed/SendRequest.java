package unnamed;

import java.util.Map;

/**
 * One transport event: the library that logged it, an optional code, the payload, the wall and
 * uptime times it was logged at, and extra metadata.
 */
public final class SendRequest {
    public final String libraryName;
    /**
     * Null when no code was given; boxed so it differs from 0.
     */
    public final Integer code;
    public final PurchaseSource source;
    public final long eventMillis;
    /**
     * Wall and uptime clocks differ, so the two values are not interchangeable.
     */
    public final long uptimeMillis;
    public final Map<String, String> headers;

    public SendRequest(String libraryName, Integer code, PurchaseSource source, long eventMillis, long uptimeMillis,
            Map<String, String> headers) {
        this.libraryName = libraryName;
        this.code = code;
        this.source = source;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        // The map is stored as given, so later changes by the caller show here.
        this.headers = headers;
    }
}
