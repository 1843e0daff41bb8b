package unnamed;

import java.io.IOException;
import java.net.Proxy;

import okhttp3.Address;
import okhttp3.OkHttpClient;
import okhttp3.Route;
import okhttp3.internal.http2.Http2Connection;

/**
 * A connection to a server that a pool keeps for reuse, with the counts that decide whether it
 * takes more exchanges (EventLogger's exchange role reports failures on it).
 */
public final class PooledConnection {
    public final Route route;
    /** The HTTP/2 connection, or null for HTTP/1.1. */
    public Http2Connection http2Connection;
    /** Once set, no new exchange is started on this connection. */
    public boolean noNewExchanges;
    public int routeFailureCount;
    public int successCount;
    /** Streams the server refused; the first is tolerated. */
    public int refusedStreamCount;

    public PooledConnection(Route route) {
        this.route = route;
    }

    /**
     * Records that the route failed on a fresh connection: a proxy selector that chose the proxy
     * is told, and the client avoids the route for a while.
     */
    public static void connectFailed(OkHttpClient client, Route failedRoute, IOException failure) {
        // Only a proxied route has a proxy selector choice to report; a direct route goes straight
        // to the route database.
        if (failedRoute.proxy().type() != Proxy.Type.DIRECT) {
            Address address = failedRoute.address();
            address.proxySelector().connectFailed(address.url().uri(), failedRoute.proxy().address(), failure);
        }
        // Recorded for every failed route, direct or proxied, so later route selection can steer
        // away from it.
        client.getRouteDatabase().failed(failedRoute);
    }
}
