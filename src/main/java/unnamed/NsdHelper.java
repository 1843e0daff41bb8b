package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Knows whether a network is up, as its registered NetworkStateCallback (mode 2) reports it.
 */
public final class NsdHelper {
    /**
     * Starts false, so no network is assumed until the callback first sets it.
     */
    public final AtomicBoolean networkAvailable = new AtomicBoolean();
}
