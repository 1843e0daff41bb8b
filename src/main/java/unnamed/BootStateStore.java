package unnamed;

import java.util.HashMap;

/**
 * Process-wide store of boot state values, created once by BootStateHelper.getStore().
 */
public final class BootStateStore {
    /**
     * Public: reads and writes through this field bypass the lock that get and put take.
     */
    public final HashMap values = new HashMap();

    public synchronized Object get(String key) {
        return this.values.get(key);
    }

    public synchronized void put(String key, Object value) {
        this.values.put(key, value);
    }
}
