/*
 * Client side of a binder interface: each call writes the DESCRIPTOR interface token and its
 * arguments into a Parcel, sends them to the remote binder with a fixed transaction code, and
 * reads the reply. remote must be set before any call. Every method rethrows an exception sent
 * back by the remote side through readException. Each method also recycles both parcels in a
 * finally block, so they go back to the pool even when transact or reading fails.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteServiceProxy implements CustomTabsServiceInterface  {

    public IBinder remote;

    @Override
    public IBinder asBinder() {
        // Returns the wrapped binder unchanged, which is null until remote is set.
        return remote;
    }

    /**
     * Sends the callback's binder with code 3; any nonzero int in the reply means true.
     */
    public boolean registerCallback(CallbackToken callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        boolean _result;
        try {
            // The receiving side checks this token against its own descriptor before reading the
            // arguments.
            _data.writeInterfaceToken(DESCRIPTOR);
            _data.writeStrongInterface(callback);
            remote.transact(3, _data, _reply, 0);
            // Runs before the result is read, so a remote failure surfaces as an exception rather
            // than being read as the result.
            _reply.readException();
            _result = (0!=_reply.readInt());
        }
        finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    public boolean isReady() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        boolean _result;
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            // The only argument is the long 0, sent with code 2.
            _data.writeLong(0);
            remote.transact(2, _data, _reply, 0);
            _reply.readException();
            _result = (0!=_reply.readInt());
        }
        finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    public boolean handleUri(CallbackToken callback, Uri url) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        boolean _result;
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            _data.writeStrongInterface(callback);
            ThemeUtils.writeParcelable(_data, url);
            remote.transact(7, _data, _reply, 0);
            _reply.readException();
            _result = (0!=_reply.readInt());
        }
        finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    /**
     * Unlike the other calls, this returns the reply int itself rather than turning it into a
     * boolean.
     */
    public int requestAction(CallbackToken callback, String share, Bundle object) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        int _result;
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            _data.writeStrongInterface(callback);
            _data.writeString(share);
            ThemeUtils.writeParcelable(_data, object);
            remote.transact(8, _data, _reply, 0);
            _reply.readException();
            _result = _reply.readInt();
        }
        finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    public boolean sendCommand(CallbackToken callback, Uri data, Bundle ex) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        boolean _result;
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            _data.writeStrongInterface(callback);
            ThemeUtils.writeParcelable(_data, data);
            ThemeUtils.writeParcelable(_data, ex);
            remote.transact(11, _data, _reply, 0);
            _reply.readException();
            _result = (0!=_reply.readInt());
        }
        finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }


}
