/*
 * Client side of a binder interface. Each setter packs its one argument into a Parcel from
 * obtainData and sends it with transact under its own transaction code.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;

public final class AdServiceProxy extends BinderProxy implements AdServiceRemote {
    public AdServiceProxy(IBinder iBinder, String interfaceName) {
        super(iBinder, interfaceName);
    }

    @Override
    public final void setCallback(AdServiceInterface callback) {
        Parcel data = obtainData();
        ParcelUtils.writeInterface(data, callback);
        transact(data, 1);
    }

    @Override
    public final void setAdSize(zze zze) {
        Parcel data = obtainData();
        ParcelUtils.writeParcelable(data, zze);
        // The codes have to match the remote side's dispatch: callback is 1, orientation is 2 and
        // ad size is 3, so the method order here does not follow the code order.
        transact(data, 3);
    }

    @Override
    public final void setOrientation(int orientation) {
        Parcel data = obtainData();
        data.writeInt(orientation);
        transact(data, 2);
    }
}
