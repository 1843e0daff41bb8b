/*
 * Lazily supplies a value built from the host's request context, chosen by kind.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class ValueSupplier implements LazyHolder {
    public final int kind;
    public final HostProvider source;

    public ValueSupplier(HostProvider fileSupplier, int i) {
        this.kind = i;
        this.source = fileSupplier;
    }

    @Override
    public final Object get() {
        int adapterType = this.kind;
        HostProvider fileSupplier = this.source;
        // Each call builds a new object: kind 0 parses the context's jsonConfig into a JSONObject,
        // and any other kind wraps the context in an AdRequestConfig.
        switch (adapterType) {
            case 0:
                RequestContext requestContext = fileSupplier.getRequestContext();
                JSONObject jSONObject = null;
                try {
                    jSONObject = new JSONObject(requestContext.jsonConfig);
                } catch (JSONException unused) {
                    // Invalid JSON yields null.
                }
                return jSONObject;
            default:
                return new AdRequestConfig(fileSupplier.getRequestContext());
        }
    }
}
