package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Tracks the image requests of one manager: all of them, and the ones waiting while the manager
 * is paused.
 */
public class ConnectionHolder {
    /**
     * Weak keys: a request dropped elsewhere leaves this set without explicit removal.
     */
    public final Set requests = Collections.newSetFromMap(new WeakHashMap());
    /**
     * Held strongly, unlike the set above.
     */
    public final ArrayList pendingRequests = new ArrayList();
    public boolean paused;
    /** The ads SDK's logger role: the logger loaded from its module, and whether it loaded. */
    public ClearcutLogger clearcutLogger;
    public boolean loaded;

    /** The ads SDK's logger role: a cancelled load leaves no logger loaded. */
    public static void onCancelled(ConnectionHolder holder) {
        holder.clearcutLogger = null;
        holder.loaded = false;
    }
}
