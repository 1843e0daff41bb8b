package unnamed;

import com.google.android.gms.common.internal.BaseGmsClient;

/**
 * Told when a client of a Google Play service could not connect (onConnectionFailed).
 */
public interface ConnectionFailedListener extends BaseGmsClient.BaseOnConnectionFailedListener {
}
