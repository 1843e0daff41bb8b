package unnamed;

/**
 * The head of an HTTP response as a codec read it (StreamCodec.readResponseHeaders), and the
 * exchange that goes on to read its body.
 */
public final class AdConnection {
    /**
     * Reads the body that follows this head.
     */
    public EventLogger exchange;
}
