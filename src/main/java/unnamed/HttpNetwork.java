package unnamed;

/**
 * Performs an HTTP request and returns the parsed response (the network layer of the request
 * queue).
 */
public interface HttpNetwork {
    /**
     * Returns the whole parsed response for one request.
     */
    HttpResult performRequest(HttpRequest request);
}
