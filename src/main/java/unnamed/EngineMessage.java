package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The status message of a JavaScript engine, sent as JSON text.
 */
public final class EngineMessage {
    public final JSONObject json = new JSONObject();

    public void setReady(boolean ready) {
        try {
            // put replaces any earlier value, so the last setReady call wins.
            this.json.put("isReady", ready);
        } catch (JSONException e) {
            // A boolean under a non-null key cannot fail.
            throw new IllegalStateException(e);
        }
    }

    public String toPayload() {
        // Compact JSON, e.g. setReady(true) gives {"isReady":true}.
        return this.json.toString();
    }
}
