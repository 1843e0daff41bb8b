/*
 * A client-side binder proxy that marshals a signal request and returns the binder read from the
 * reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class SignalGeneratorProxy2 extends BaseBinderProxy {
    public SignalGeneratorProxy2(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    public final IBinder generateSignals(BinderInterface wrapper, String adUnitId, SignalRequestParcel request, int version) {
        Parcel data = obtainData();
        ParcelHelper.writeValue(data, wrapper);
        data.writeString(adUnitId);
        ParcelHelper.writeValue(data, request);
        // a fixed version code is sent; the version argument is not used
        data.writeInt(252530000);
        // Sent with code 1. The reply is recycled after its binder is read, so only result is
        // kept.
        Parcel reply = transactAndRead(data, 1);
        IBinder result = reply.readStrongBinder();
        reply.recycle();
        return result;
    }
}
