/*
 * Client-side proxy that packs arguments into a Parcel and sends them over a binder. Both calls
 * write the same layout (wrapper, fixed module-name string, int, wrapper) and read a binder
 * interface back from the reply. They differ only in the transaction code: 3 for the view and 2
 * for the overlay.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteBinderProxy extends BinderBase {
    public final BinderInterface createDynamiteView(ObjectWrapper objectWrapper, int i, ObjectWrapper objectWrapper2) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtil.writeBinder(data, objectWrapper);
        data.writeString("com.google.android.gms.ads.dynamite");
        data.writeInt(i);
        ParcelUtil.writeBinder(data, objectWrapper2);
        // The order of the fields written above must match the order in which the remote side
        // reads them for this code.
        return BinderUtil.readInterface(transactAndRead(data, 3));
    }

    public final BinderInterface createDynamiteOverlay(ObjectWrapper objectWrapper, int i, ObjectWrapper objectWrapper2) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtil.writeBinder(data, objectWrapper);
        data.writeString("com.google.android.gms.ads.dynamite");
        data.writeInt(i);
        ParcelUtil.writeBinder(data, objectWrapper2);
        return BinderUtil.readInterface(transactAndRead(data, 2));
    }

    public DynamiteBinderProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
