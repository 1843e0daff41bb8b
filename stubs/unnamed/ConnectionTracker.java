// Stand-in for a class of Google Play services' API manager (play-services-base internal, renamed
// in this code; its real class is not public), used by a Google Mobile Ads role of the app's code.
package unnamed;

import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

/**
 * Follows one client connection and tells listener when it fails.
 */
public final class ConnectionTracker {
    public final OnConnectionFailedListener listener;

    public ConnectionTracker(OnConnectionFailedListener listener) {
        this.listener = listener;
    }
}
