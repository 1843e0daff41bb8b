package unnamed;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

/**
 * Coordinates the sign-in that an API client needs: the sign-in client, the scopes asked for and
 * the tracker that gets the account accessor (DispatchTask kind 14 handles the answer).
 */
public final class SignInHandler {
    public final com.google.android.gms.signin.zae signInClient;
    public final Set<Scope> scopes;
    public final ServiceConnectionTracker tracker;

    /**
     * This only stores the parts and starts nothing. The sign-in answer reaches the account
     * accessor through tracker elsewhere.
     */
    public SignInHandler(com.google.android.gms.signin.zae signInClient, Set<Scope> scopes, ServiceConnectionTracker tracker) {
        this.signInClient = signInClient;
        this.scopes = scopes;
        this.tracker = tracker;
    }
}
