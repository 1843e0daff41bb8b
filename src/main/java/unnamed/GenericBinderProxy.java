/*
 * A BinderProxy over the given binder and string that adds no behaviour of its own.
 */
package unnamed;

import android.os.IBinder;

public final class GenericBinderProxy extends BinderProxy implements RemoteServiceInterface {
    public GenericBinderProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
