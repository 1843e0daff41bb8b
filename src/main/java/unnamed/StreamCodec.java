package unnamed;

import java.io.IOException;

/**
 * Writes an HTTP request and reads its response over one connection (HTTP/1.1 or HTTP/2), for
 * an exchange (EventLogger's exchange role).
 */
public interface StreamCodec {
    /**
     * Reads the response head. With expectContinue, null means the server sent
     * "100 Continue" and the request body is to be sent first.
     */
    AdConnection readResponseHeaders(boolean expectContinue) throws IOException;

    /** The connection the codec works on. */
    PooledConnection getConnection();
}
