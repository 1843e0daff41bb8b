package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The client side of a binder interface of Google Play services and its ads SDK: each call writes
 * the interface descriptor first, then its arguments, and sends them with a transaction code. For a
 * call that waits for the other process, a RemoteException comes back as a RuntimeException.
 */
public class BinderProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    public BinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A new parcel that already holds the interface descriptor. */
    public final Parcel obtainData() {
        Parcel data = Parcel.obtain();
        // The receiving side checks this token before reading the arguments, so it must come first
        // in the parcel.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Same as obtainData. */
    public final Parcel obtainParcel() {
        return obtainData();
    }

    /**
     * Sends the call and waits for the reply; an exception the other side wrote into the reply is
     * thrown here. The data parcel is recycled; the caller recycles the reply it gets.
     */
    public final Parcel transactAndReadException(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // Throws here the exception the other process wrote into the reply.
            reply.readException();
            return reply;
        } catch (RemoteException e) {
            // The reply is recycled only on failure; on success the caller owns it.
            reply.recycle();
            throw e.rethrowAsRuntimeException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            // data is recycled on every path, so callers must not touch it after the call.
            data.recycle();
        }
    }

    /** Sends the call and waits until the other side has run it; nothing is read back. */
    public final void callRemote(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // A remote exception is rethrown here even though the reply holds no result.
            reply.readException();
        } catch (RemoteException e) {
            throw e.rethrowAsRuntimeException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    /** Sends the call one-way: it returns at once and no reply comes back. */
    public final void transactOneway(Parcel data, int code) throws RemoteException {
        try {
            // One-way calls get no reply parcel, and a RemoteException reaches the caller
            // unwrapped, unlike the two calls above.
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
