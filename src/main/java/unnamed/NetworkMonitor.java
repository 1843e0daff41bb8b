package unnamed;

import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Follows the device's networks through a registered NetworkStateCallback (mode 0): networkTypes
 * maps each network that is up to "mobile" or "wifi", networkIds names every network seen, and
 * the weather screens in listeners are refreshed when a network comes or goes.
 */
public final class NetworkMonitor {
    public final ArrayList listeners = new ArrayList();
    public final HashMap networkTypes = new HashMap();
    public final HashSet networkIds = new HashSet();
    public ConnectivityManager connectivityManager;
    public final NetworkStateCallback networkCallback = new NetworkStateCallback(0, this);

    /** True while at least one network is up. */
    public final boolean isConnected() {
        // Only networks that are up count; networkIds keeps networks that were lost.
        return !networkTypes.isEmpty();
    }
}
