package unnamed;

import com.google.android.gms.common.ConnectionResult;

/**
 * The connection of one Google API client, told when connecting to it failed.
 */
public interface ApiConnection {
    /**
     * result is the status that Google Play services gave for the failed connection.
     */
    void onConnectionFailed(ConnectionResult result, Exception exception);
}
