/*
 * A ServiceConnection base class that turns the bound binder into a TabsServiceClient and hands it
 * to the subclass through onCustomTabsConnected. context must be assigned before the service
 * connects; otherwise the callback throws an IllegalStateException and the subclass is never
 * called.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public abstract class TabsServiceConnection implements ServiceConnection {
    public Context context;

    public abstract void onCustomTabsConnected(TabsServiceClient client);

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        if (this.context != null) {
            int stubMarker = TabsServiceStub.marker;
            CustomTabsServiceInterface customTabsServiceInterface = null;
            // A null binder still produces a client, one whose service interface is null.
            if (iBinder != null) {
                IInterface queryLocalInterface = iBinder.queryLocalInterface(CustomTabsServiceInterface.descriptor);
                // A binder from this process returns its own object, which is used directly. A
                // binder from another process is wrapped in a proxy that forwards calls over it.
                if (queryLocalInterface == null || !(queryLocalInterface instanceof CustomTabsServiceInterface)) {
                    RemoteServiceProxy proxy = new RemoteServiceProxy();
                    proxy.remote = iBinder;
                    customTabsServiceInterface = proxy;
                } else {
                    customTabsServiceInterface = (CustomTabsServiceInterface) queryLocalInterface;
                }
            }
            onCustomTabsConnected(new TabsServiceClient(customTabsServiceInterface, componentName));
            return;
        }
        Logger2.throwIllegalState("Custom Tabs Service connected before an applicationcontext has been provided.");
    }
}
