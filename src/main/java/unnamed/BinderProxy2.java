/*
 * Binder-backed proxy that passes its IBinder to the remote interface base unchanged.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy2 extends RemoteInterfaceBase implements BinderInterface {
    public BinderProxy2(IBinder iBinder) {
        super(iBinder);
    }
}
