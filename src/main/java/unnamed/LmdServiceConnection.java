/*
 * Passes bind and unbind callbacks for a service to a ServiceManager. Each callback logs the
 * component name through the manager's logger and then posts a task that carries this connection,
 * and on connect also the binder, so the manager handles the change through its own post instead
 * of inside the callback.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
* Service connection for lmd service
*/
public final class LmdServiceConnection implements ServiceConnection {

	public final ServiceManager manager;

	public LmdServiceConnection(ServiceManager manager)
	{
		this.manager = manager;
	}

	@Override
	public final void onServiceConnected(ComponentName name, IBinder binder)
	{
		ServiceManager serviceManager = manager;
		((ServiceLogger) serviceManager.logger).log("LmdServiceConnectionManager.onServiceConnected(%s)", name);
		serviceManager.post(new ConnectedTask(this, 5, binder));
	}

	@Override
	public final void onServiceDisconnected(ComponentName name)
	{
		ServiceManager serviceManager = manager;

		((ServiceLogger) serviceManager.logger).log("LmdServiceConnectionManager.onServiceDisconnected(%s)", name);
		serviceManager.post(new DisconnectedTask(20, this));
	}
}
