/*
 * Hands the binder and string unchanged to BinderProxy, adding no behavior.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceProxy extends BinderProxy {
    public ServiceProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
