/*
 * Keeps a JSON object together with its listener and config in final fields, and offers a shared
 * PayloadLimiter built with the value 3.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonPayload {
    public static final PayloadLimiter DEFAULT_LIMITER = new PayloadLimiter(3);

    public final JSONObject json;
    public final PayloadListener listener;
    public final PayloadConfig config;

    public JsonPayload(PayloadConfig config, JSONObject json, PayloadListener listener) {
        this.config = config;
        this.json = json;
        this.listener = listener;
    }
}
