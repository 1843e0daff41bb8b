/*
 * Abstract base that lets one object act as both a ConnectionCallback and an Android
 * ServiceConnection.
 */
package unnamed;

import android.content.ServiceConnection;

public abstract class AbstractServiceConnection implements ConnectionCallback, ServiceConnection {
}
