package unnamed;

import java.net.URL;
import java.util.List;

/**
 * An HTTP response. The request queue fills status, body, not-modified flag and headers; the
 * event upload fills status, redirect address and the server's next-request delay.
 */
public class HttpResult {
    public final int statusCode;
    public final byte[] data;
    public final boolean notModified;
    public final List allHeaders;
    public final URL redirectUrl;
    public final long nextRequestMillis;

    public HttpResult(int statusCode, byte[] data, boolean notModified, List allHeaders) {
        this.statusCode = statusCode;
        this.data = data;
        this.notModified = notModified;
        this.allHeaders = allHeaders;
        // Fields of the other kind of result stay null, false or 0. A reader must know which
        // constructor built the result.
        this.redirectUrl = null;
        this.nextRequestMillis = 0L;
    }

    public HttpResult(int statusCode, URL redirectUrl, long nextRequestMillis) {
        this.statusCode = statusCode;
        this.data = null;
        this.notModified = false;
        this.allHeaders = null;
        this.redirectUrl = redirectUrl;
        this.nextRequestMillis = nextRequestMillis;
    }
}
