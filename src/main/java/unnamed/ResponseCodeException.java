/*
 * HTTP request failure carrying the response code, which also forms the message through
 * BinderUtil.formatWithPrefix.
 */
package unnamed;

public final class ResponseCodeException extends HttpRequestException {
    public final int responseCode;

    public ResponseCodeException(int responseCode, RequestSpec response) {
        super(BinderUtil.formatWithPrefix(responseCode, "Response code: "), response, 2004, 1);
        this.responseCode = responseCode;
    }
}
