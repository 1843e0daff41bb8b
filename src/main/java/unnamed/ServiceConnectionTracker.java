package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

/**
 * Follows the connection of one API client to the Google Play services broker and the sign-in
 * result that the client needs before it can fetch its remote service (DispatchTask kinds 13 and
 * 14 run the two steps).
 */
public final class ServiceConnectionTracker {
    public final Api.Client client;
    public final ApiKey<?> apiKey;
    public final ApiManager apiManager;
    public IAccountAccessor accountAccessor;
    public Set<Scope> scopes;
    /**
     * Starts false.
     */
    public boolean brokerConnected;

    /**
     * apiKey finds this client's connection in apiManager.apiMap when a step fails.
     */
    public ServiceConnectionTracker(ApiManager apiManager, Api.Client client, ApiKey<?> apiKey) {
        this.apiManager = apiManager;
        this.client = client;
        this.apiKey = apiKey;
    }

    /** Tells the API's connection, if it still has one, that connecting failed. */
    public void handleFailure(ConnectionResult result) {
        // The API may have left apiMap since; then the failure goes nowhere.
        ApiConnection connection = apiManager.apiMap.get(apiKey);
        if (connection != null) {
            connection.onConnectionFailed(result, null);
        }
    }
}
