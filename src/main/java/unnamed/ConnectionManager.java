package unnamed;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.common.stats.ConnectionTracker;

import java.util.HashMap;

/**
 * Shares service bindings between clients: one ServiceConnectionState per ServiceKey, unbound
 * when its last client leaves (DispatchHandler handles the delayed unbind and the bind timeout).
 */
public final class ConnectionManager {
    public final HashMap connections = new HashMap();
    public final Context context;
    public final Handler handler;
    public final ConnectionTracker tracker = ConnectionTracker.getInstance();

    public ConnectionManager(Context context, Handler handler) {
        // Keeps the application context, so long-lived bindings hold no activity or service
        // context.
        this.context = context.getApplicationContext();
        this.handler = handler;
    }
}
