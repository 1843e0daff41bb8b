/*
 * Client-side binder proxy that sends notifyEvent as transaction 1, writing the session interface
 * first and then the message; the receiving side must read them in that order.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class CallbackProxy extends BinderProxy implements ResultCallback7 {
    @Override
    public final void notifyEvent(RemoteSessionService remoteSessionService, String eventMessage) {
        Parcel parcel = obtainData();
        ParcelUtils.writeStrongInterface(parcel, remoteSessionService);
        parcel.writeString(eventMessage);
        sendTransaction(parcel, 1);
    }

    public CallbackProxy(IBinder binder, String string) {
        super(binder, string);
    }
}
