/*
 * Holds a custom tabs service callback, its token and a component name, and forwards a string
 * value to that callback together with an empty extras bundle.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.RemoteException;

public final class ServiceConnectionBridge {
    public final Object lock = new Object();
    public final CustomTabsServiceInterface callback;
    public final CallbackToken token;
    public final ComponentName componentName;

    public ServiceConnectionBridge(final CustomTabsServiceInterface callback, final CallbackToken token, final ComponentName componentName) {
        this.callback = callback;
        this.token = token;
        this.componentName = componentName;
    }

    public final void notifyCallback(final String value) {
        final Bundle bundle = new Bundle();
        synchronized (this.lock) {
            // The lock serializes calls made through this bridge. The callback must really be a
            // CustomTabsServiceProxy for the cast to work, and a RemoteException is caught and not
            // passed back to the caller.
            try {
                ((CustomTabsServiceProxy) this.callback).requestAction(this.token, value, bundle);
            }
            catch (RemoteException ex) {}
        }
    }
}
