// Stand-in for a class of Google Play services' API manager (play-services-base internal, renamed
// in this code; its real class is not public), used by a Google Mobile Ads role of the app's code.
package unnamed;

/**
 * Disconnects a managed client once its user has signed out.
 */
public final class SignOutTask {
    public final ClientManager manager;

    public SignOutTask(ClientManager manager) {
        this.manager = manager;
    }
}
