// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build, and the report address is a placeholder.
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Pings a report address of the SDK once (a GET whose answer is not read).
 */
public final class UrlRunnable implements Runnable {
    public final UrlGenerator generator;
    public final String url;
    public final int kind;

    public UrlRunnable(UrlGenerator generator, String url, int kind) {
        this.generator = generator;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.getResponseCode();
        } catch (IOException e) {
            // A report that could not be sent is dropped.
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
