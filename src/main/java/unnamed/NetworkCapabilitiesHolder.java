package unnamed;

import android.net.NetworkCapabilities;

/**
 * The capabilities of the current network, as its registered NetworkStateCallback (mode 1)
 * reports them; null once the network is lost. Writes lock on this class.
 */
public final class NetworkCapabilitiesHolder {
    /**
     * Null until the callback first reports.
     */
    public NetworkCapabilities capabilities;
}
