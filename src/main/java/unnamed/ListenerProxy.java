/*
 * Binder client stub: registerListener writes the listener's interface into a parcel from
 * obtainParcel and sends it as transaction code 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class ListenerProxy extends BinderProxy implements ListenerInterface {

    public ListenerProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    @Override
    public void registerListener(Listener listener) {
        Parcel obtain = obtainParcel();
        ParcelUtils.writeInterface(obtain, listener);
        transact(obtain, 1);
    }
}
