package unnamed;

import java.net.URL;

/**
 * One upload of the event backend: where it goes, the log batch it sends and the API key, if any.
 */
public final class UploadRequest {
    public final URL url;
    public final LogRequestBatch body;
    public final String apiKey;

    public UploadRequest(URL url, LogRequestBatch body, String apiKey) {
        this.url = url;
        this.body = body;
        this.apiKey = apiKey;
    }
}
