/*
 * Reports a connection attempt's outcome to the ServiceClient's connectionCallbacks; on failure it
 * also records the failure's status and the time it was handled.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public final class ResultHandler extends ConnectionResultTask {

    public final ServiceClient connection;

    public ResultHandler(ServiceClient connection, int flags) {
        super(connection, flags, null);
        this.connection = connection;
    }

    @Override
    public final void handleFailure(ConnectionResult result) {
        ServiceClient connection = this.connection;

        connection.connectionCallbacks.onConnectionResult(result);
        // Recorded after the callback runs, so during the callback the client still holds the
        // previous failure status and time.
        connection.lastFailedStatus = result.l;
        connection.lastFailedTime = System.currentTimeMillis();
    }

    @Override
    public final boolean handleSuccess() {
        this.connection.connectionCallbacks.onConnectionResult(ConnectionResult.RESULT_SUCCESS);
        return true;
    }

}
