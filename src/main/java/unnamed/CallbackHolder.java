package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The registered window layout callbacks, each tied to its activity.
 */
public class CallbackHolder {
    /**
     * Copy-on-write, so the list can be walked while callbacks are added or removed.
     */
    public final CopyOnWriteArrayList<LayoutCallback> callbacks = new CopyOnWriteArrayList<>();
}
