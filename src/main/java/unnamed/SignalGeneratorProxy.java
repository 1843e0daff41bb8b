/*
 * Client-side Binder proxy that sends two parcelable arguments and a fixed integer as transaction
 * 2 and turns the returned binder into a SignalGenerator.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class SignalGeneratorProxy extends BinderProxy implements SignalGeneratorInterface
{

    public SignalGeneratorProxy(final IBinder iBinder, final String s)
    {
        super(iBinder, s);
    }

    public final SignalGenerator generateSignals(final ObjectWrapper objectWrapper, final ParcelableArgTwo parcelableArgTwo) {
        final Parcel data = obtainParcel();
        ParcelUtils.write(data, objectWrapper);
        ParcelUtils.write(data, parcelableArgTwo);
        data.writeInt(252530000);
        final Parcel reply = transactAndReadReply(data, 2);
        final IBinder strongBinder = reply.readStrongBinder();
        SignalGenerator generator;
        // A null binder yields null; a same-process object implementing SignalGenerator is used
        // directly, and any other binder is wrapped in a SignalGeneratorStub.
        if (strongBinder == null) {
            generator = null;
        }
        else {
            final IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalGenerator");
            if (queryLocalInterface instanceof SignalGenerator) {
                generator = (SignalGenerator)queryLocalInterface;
            }
            else {
                generator = new SignalGeneratorStub(strongBinder);
            }
        }
        // The reply is recycled only after the binder has been read from it.
        reply.recycle();
        return generator;
    }
}
