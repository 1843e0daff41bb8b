package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One class for several small roles; kind picks the role. As the HTTP stack of the request queue
 * it runs a request over HttpURLConnection.
 */
public class Mp3Factory {
    public final int kind;

    public Mp3Factory(int kind) {
        this.kind = kind;
    }

    /**
     * Sends the request as a GET with the given extra headers and returns status, headers and the
     * body stream (the error stream for error codes). Responses that carry no body (1xx, 204,
     * 304) have a null stream.
     */
    public RawResponse executeRequest(HttpRequest request, Map additionalHeaders) throws IOException {
        URL url = new URL(request.getUrl());
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Redirects are followed or not according to the process-wide HttpURLConnection setting.
        connection.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects());
        int timeoutMs = request.getTimeoutMs();
        connection.setConnectTimeout(timeoutMs);
        connection.setReadTimeout(timeoutMs);
        // The connection's response cache is not used.
        connection.setUseCaches(false);
        connection.setDoInput(true);
        // The map is raw: every key and value must be a String, or the cast throws
        // ClassCastException.
        for (Object item : additionalHeaders.entrySet()) {
            Map.Entry header = (Map.Entry) item;
            connection.setRequestProperty((String) header.getKey(), (String) header.getValue());
        }
        // The method is always GET, whatever the request is.
        connection.setRequestMethod("GET");
        int responseCode = connection.getResponseCode();
        // getResponseCode gives -1 when the reply is not valid HTTP.
        if (responseCode == -1) {
            throw new IOException("Could not retrieve response code from HttpUrlConnection.");
        }
        ArrayList headers = new ArrayList();
        for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
            // The entry with a null key holds the status line, not a header, so it is skipped.
            if (entry.getKey() != null) {
                for (String value : entry.getValue()) {
                    headers.add(new HeaderPair(entry.getKey(), value));
                }
            }
        }
        // These codes carry no body, so the connection is closed and the length is -1.
        if ((responseCode >= 100 && responseCode < 200) || responseCode == 204 || responseCode == 304) {
            connection.disconnect();
            return new RawResponse(responseCode, headers, -1, null);
        }
        InputStream content;
        try {
            // getInputStream throws for error codes such as 404; the body then comes from the
            // error stream, which can be null.
            content = connection.getInputStream();
        } catch (IOException e) {
            content = connection.getErrorStream();
        }
        // The connection stays open; the caller reads the stream. The content length is -1 when it
        // is not known.
        return new RawResponse(responseCode, headers, connection.getContentLength(), content);
    }
}
