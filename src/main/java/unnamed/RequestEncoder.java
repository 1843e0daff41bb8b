package unnamed;

/**
 * Encodes upload bodies as JSON with the encoders of its config (a JsonEncoderConfig).
 */
public final class RequestEncoder {
    public final Object config;

    public RequestEncoder(Object config) {
        this.config = config;
    }
}
