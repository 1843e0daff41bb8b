package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Keeps the feedback reply service bound while the feedback screen is shown; the service hands
 * no binder (it reports new replies by broadcast), so there is nothing to keep from the
 * connection.
 */
public final class ReplyServiceConnection implements ServiceConnection {
    /** Whether the service is running for this connection. */
    public boolean connected;

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The binder is ignored; only the fact of the connection is kept.
        this.connected = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Called when the service process goes away. The binding itself stays, and
        // onServiceConnected runs again if the service comes back.
        this.connected = false;
    }
}
