/*
 * Callback that receives either the response text with its status code or a failure.
 */
package unnamed;

public interface AsyncRequestCallback {
    void asyncRequestSuccess(String data, int statusCode);
    void asyncRequestError(Exception ex);
}
