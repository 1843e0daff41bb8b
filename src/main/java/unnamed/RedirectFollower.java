/*
 * Opens an HTTP connection to a request's URL and follows redirects itself, so that each hop's
 * scheme can be checked. The first response outside the 3xx range is returned and kept for
 * close(). A missing Location header, a non-HTTP scheme, a non-HTTP connection or more than 20
 * hops each log a warning and return null.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.util.client.zzl;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.zzv;

import java.io.Closeable;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Set;

public final class RedirectFollower implements Closeable {
    public q35 client;
    public UrlRequest adRequest;
    public HttpURLConnection connection;

    public final HttpURLConnection openConnection(UrlRequest adRequest) throws IOException {
        this.client = new IndexedProvider(10);
        this.adRequest = adRequest;
        ((Integer) this.client.zza_6()).getClass();
        UrlRequest request = this.adRequest;
        // getClass throws NullPointerException if the request is null, so a null request fails
        // here.
        request.getClass();
        Set entries = SharedSets.entries;
        zzv.zzy();
        // The same timeout is used for connect and read on every hop.
        int timeout = (Integer) zzbd.zzc().get(AdsFlags.HTTP_TIMEOUT);
        URL url = new URL(request.url);
        int redirects = 0;
        // The pre-increment allows attempts 1 through 20. Twenty 3xx responses in a row end the
        // loop with the "Too many redirects" warning.
        while (++redirects <= 20) {
            URLConnection openConnection = url.openConnection();
            openConnection.setConnectTimeout(timeout);
            openConnection.setReadTimeout(timeout);
            if (openConnection instanceof HttpURLConnection) {
                HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
                zzl tracer = new zzl(null);
                tracer.zzc(httpURLConnection, null);
                // Automatic redirects are turned off so that this loop sees every 3xx response and
                // can check it.
                httpURLConnection.setInstanceFollowRedirects(false);
                int responseCode = httpURLConnection.getResponseCode();
                tracer.zze(httpURLConnection, responseCode);
                // Any status outside 300 to 399, error codes included, is treated as the final
                // response.
                if (responseCode / 100 != 3) {
                    this.connection = httpURLConnection;
                    return httpURLConnection;
                }
                String headerField = httpURLConnection.getHeaderField("Location");
                if (headerField == null) {
                    AdLog.warn("Missing Location header in redirect");
                    return null;
                }
                // Location is resolved against the current URL, so a relative value such as /next
                // keeps the current scheme and host.
                url = new URL(url, headerField);
                String protocol = url.getProtocol();
                if (protocol == null) {
                    AdLog.warn("Protocol is null");
                    return null;
                } else if (!protocol.equals("http") && !protocol.equals("https")) {
                    AdLog.warn("Unsupported scheme: ".concat(protocol));
                    return null;
                } else {
                    zzo.zze("Redirecting to ".concat(headerField));
                    // The connection for this hop is disconnected before the next hop opens.
                    httpURLConnection.disconnect();
                }
            } else {
                AdLog.warn("Invalid protocol.");
                return null;
            }
        }
        AdLog.warn("Too many redirects (20)");
        return null;
    }

    @Override
    public final void close() {
        HttpURLConnection httpURLConnection = this.connection;
        // Does nothing if openConnection has not stored a connection.
        if (httpURLConnection != null) {
            httpURLConnection.disconnect();
        }
    }
}
