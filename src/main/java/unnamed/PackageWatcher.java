package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches the packages of the current user: its callbacks hear about packages added, changed, removed and
 * about apps on external storage.
 */
public class PackageWatcher {
    /**
     * Copy-on-write, so callbacks can be added or removed while the list is being iterated.
     */
    private final List callbacks = new CopyOnWriteArrayList();

    public List getCallbacks() {
        return callbacks;
    }
}
