package unnamed;

import java.io.InputStream;
import java.util.List;

/**
 * A response as the HTTP stack read it: status code, headers, declared length and the body
 * stream (null when the response has no body).
 */
public final class RawResponse {
    public final int statusCode;
    public final List headers;
    public final int contentLength;
    public final InputStream content;

    public RawResponse(int statusCode, List headers, int contentLength, InputStream content) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.contentLength = contentLength;
        // content is null when the response has no body, so check it before reading.
        this.content = content;
    }
}
