// Stand-in for a class of Google Play services' API manager (play-services-base internal, renamed
// in this code; its real class is not public). Only a Google Mobile Ads role of the app's code
// uses it, and ads never load in this build.
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

/**
 * Connects one Google API client and passes a failed connection to its listener.
 */
public final class ClientManager {
    public final Api.Client client;
    public final OnConnectionFailedListener failureListener;

    public ClientManager(Api.Client client, OnConnectionFailedListener failureListener) {
        this.client = client;
        this.failureListener = failureListener;
    }

    /** Starts connecting the client, unless it is connected or connecting already. */
    public final void connect() {
        if (client.isConnected() || client.isConnecting()) {
            return;
        }
        client.connect(result -> {
            if (!result.isSuccess()) {
                failureListener.onConnectionFailed(result);
            }
        });
    }
}
