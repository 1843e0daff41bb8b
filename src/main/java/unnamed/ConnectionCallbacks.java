package unnamed;

import com.google.android.gms.common.internal.BaseGmsClient;

/**
 * Told when a client of a Google Play service has connected (onConnected) or lost its
 * connection for a while (onConnectionSuspended).
 */
public interface ConnectionCallbacks extends BaseGmsClient.BaseConnectionCallbacks {
}
