/*
 * Binder proxy that passes the IBinder, descriptor and code straight to BinderBase and adds no
 * methods.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy2 extends BinderBase implements BinderInterface {
    public RemoteServiceProxy2(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
