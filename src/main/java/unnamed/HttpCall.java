package unnamed;

import java.io.IOException;

import okhttp3.OkHttpClient;

/**
 * One HTTP call of a client and the state of its current exchange (EventLogger's exchange role):
 * whether the request and response bodies are still open and whether the call was canceled.
 */
public final class HttpCall {
    public final OkHttpClient client;
    public volatile boolean canceled;
    /** The exchange that carries the call now, or null between exchanges. */
    public EventLogger exchange;
    public PooledConnection connection;
    public boolean requestBodyOpen;
    public boolean responseBodyOpen;

    public HttpCall(OkHttpClient client) {
        this.client = client;
    }

    /**
     * Notes that the exchange finished its request or response body (or both) and hands back the
     * failure, if any. When both bodies are done the exchange is released and the connection
     * counts a success. An exchange that is no longer the call's own changes nothing.
     */
    public IOException messageDone(EventLogger exchange, boolean requestDone, boolean responseDone, IOException e) {
        // A stale exchange is passed through untouched, so it cannot close the bodies of the
        // current one.
        if (exchange != this.exchange) {
            return e;
        }
        boolean bothStreamsDone = false;
        synchronized (this) {
            // Only a body that is still open counts, so reporting the same body twice changes
            // nothing.
            if ((requestDone && requestBodyOpen) || (responseDone && responseBodyOpen)) {
                if (requestDone) {
                    requestBodyOpen = false;
                }
                if (responseDone) {
                    responseBodyOpen = false;
                }
                // True only for the call that closes the last open body, so the release below runs
                // once per exchange.
                bothStreamsDone = !requestBodyOpen && !responseBodyOpen;
            }
        }
        if (bothStreamsDone) {
            this.exchange = null;
            if (connection != null) {
                // The counter is guarded by the connection's own lock, not by this call's.
                synchronized (connection) {
                    connection.successCount++;
                }
            }
        }
        // e is returned unchanged in every case, so the caller can rethrow it.
        return e;
    }
}
