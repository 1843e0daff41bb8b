package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Reader;

/**
 * The event backend's answer to an upload: how long to wait before the next request.
 */
public final class ServerResponse {
    public final long nextRequestMillis;

    public ServerResponse(long nextRequestMillis) {
        this.nextRequestMillis = nextRequestMillis;
    }

    /** Reads the answer's JSON; "nextRequestWaitMillis" may be a number or a numeric string. */
    public static ServerResponse parse(Reader reader) throws IOException {
        JsonReader json = new JsonReader(reader);
        try {
            json.beginObject();
            while (json.hasNext()) {
                // The first matching field wins; the rest of the object is never read.
                if (json.nextName().equals("nextRequestWaitMillis")) {
                    if (json.peek() == JsonToken.STRING) {
                        // A non-numeric string throws NumberFormatException, not IOException.
                        return new ServerResponse(Long.parseLong(json.nextString()));
                    }
                    return new ServerResponse(json.nextLong());
                }
                // Skips other fields' values whole, nested objects included.
                json.skipValue();
            }
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            // Closing the JsonReader also closes the given reader.
            json.close();
        }
    }
}
