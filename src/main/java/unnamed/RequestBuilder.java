package unnamed;

import java.util.Map;

/**
 * Collects the fields of a {@link SendRequest}; kind names the role the builder was made for.
 */
public final class RequestBuilder {
    public final int kind;
    public Map<String, String> headers;
    public Long startTime;
    public Long endTime;
    public String libraryName;
    public PurchaseSource source;
    public Integer fallback;

    public RequestBuilder(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Fails with one message that names every missing field.
     */
    public SendRequest build() {
        // Each missing name is added with a leading space, e.g. " eventMillis uptimeMillis".
        String missing = "";
        if (this.libraryName == null) {
            missing = missing + " transportName";
        }
        if (this.source == null) {
            missing = missing + " encodedPayload";
        }
        if (this.startTime == null) {
            missing = missing + " eventMillis";
        }
        if (this.endTime == null) {
            missing = missing + " uptimeMillis";
        }
        if (this.headers == null) {
            missing = missing + " autoMetadata";
        }
        // fallback is optional; only the five fields checked above are required.
        if (!missing.isEmpty()) {
            Logger2.throwIllegalState("Missing required properties:".concat(missing));
            // Reached only if throwIllegalState returns, and then the caller gets null.
            return null;
        }
        return new SendRequest(this.libraryName, this.fallback, this.source, this.startTime, this.endTime, this.headers);
    }
}
