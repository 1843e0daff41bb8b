package unnamed;

/**
 * A request body whose size is known before it is sent: the bytes, their length, and the body it
 * stands for.
 */
public class SizedBody implements BodyPayload {
    public final ByteArraySource source;
    /**
     * Known before sending, so the length can be given ahead of the bytes.
     */
    public final long contentLength;
    public final BodyPayload payload;

    public SizedBody(ByteArraySource source, long contentLength, BodyPayload payload) {
        this.source = source;
        this.contentLength = contentLength;
        this.payload = payload;
    }
}
