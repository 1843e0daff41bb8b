/*
 * Binds RemoteServiceInterface to a binder and leaves all call handling to RemoteInterfaceBase.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy3 extends RemoteInterfaceBase implements RemoteServiceInterface {
    public RemoteServiceProxy3(IBinder iBinder) {
        super(iBinder);
    }
}
