package unnamed;

/**
 * The event upload backend (the Clearcut transport): the encoder of the log batches and the read
 * timeout of its requests, in milliseconds.
 */
public final class UploadBackend {
    public final RequestEncoder encoder;
    public final int readTimeout;

    public UploadBackend(RequestEncoder encoder, int readTimeout) {
        this.encoder = encoder;
        this.readTimeout = readTimeout;
    }
}
