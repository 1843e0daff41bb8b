/*
 * The server side of a signal-generator binder interface. asInterface returns the in-process
 * object when the binder holds one, and otherwise a SignalGeneratorStub around it. onTransact
 * decodes each call by its code into one of the abstract methods. Every handled code reads its
 * arguments in a fixed order, calls checkEnd, dispatches, writes no-exception and returns true.
 * Reads are positional, so the order must match the sender's writes.
 */
package unnamed;

import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzbui;
import com.google.android.gms.internal.ads.zzbze;

import java.util.ArrayList;

public abstract class SignalGeneratorStub2 extends BinderStub2 implements SignalGeneratorInterface {
    public static SignalGeneratorInterface asInterface(IBinder binder) {
        // A null binder yields null rather than a wrapper.
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalGenerator");
        if (localInterface instanceof SignalGeneratorInterface) {
            return (SignalGeneratorInterface) localInterface;
        }
        return new SignalGeneratorStub(binder);
    }

    public SignalGeneratorStub2(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        switch (code) {
            // Code 1 reads a wrapper, a typed request and an optional callback binder, in that
            // order.
            case 1: {
                BinderInterface wrapper = WrapperStub.asInterface(data.readStrongBinder());
                zzbze request = (zzbze) ParcelHelper.readTyped(data, zzbze.CREATOR);
                // A null callback binder leaves callback null. Otherwise the binder is used
                // locally or wrapped in a SignalCallbackProxy.
                SignalCallback callback = null;
                IBinder callbackBinder = data.readStrongBinder();
                if (callbackBinder != null) {
                    IInterface localInterface = callbackBinder.queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalCallback");
                    if (localInterface instanceof SignalCallback) {
                        callback = (SignalCallback) localInterface;
                    } else {
                        callback = new SignalCallbackProxy(callbackBinder, "com.google.android.gms.ads.internal.signals.ISignalCallback");
                    }
                }
                // In every case checkEnd is called after the last read and before dispatch.
                ParcelHelper.checkEnd(data);
                requestSignals(wrapper, request, callback);
                reply.writeNoException();
                return true;
            }
            // Codes 2 and 8 each read one wrapper, and pass it to attachWrapper and updateWrapper
            // respectively.
            case 2: {
                BinderInterface wrapper = WrapperStub.asInterface(data.readStrongBinder());
                ParcelHelper.checkEnd(data);
                attachWrapper(wrapper);
                reply.writeNoException();
                return true;
            }
            case 3: {
                // Codes 3 and 4 read and drop their binders, call no method and reply with a null
                // binder.
                WrapperStub.asInterface(data.readStrongBinder());
                WrapperStub.asInterface(data.readStrongBinder());
                ParcelHelper.checkEnd(data);
                reply.writeNoException();
                reply.writeStrongBinder(null);
                return true;
            }
            case 4: {
                WrapperStub.asInterface(data.readStrongBinder());
                ParcelHelper.checkEnd(data);
                reply.writeNoException();
                reply.writeStrongBinder(null);
                return true;
            }
            case 5: {
                // Codes 5, 6, 9 and 10 share one layout: a Uri list, a wrapper and a result
                // callback. They differ only in which report method receives them.
                ArrayList uris = data.createTypedArrayList(Uri.CREATOR);
                BinderInterface wrapper = WrapperStub.asInterface(data.readStrongBinder());
                UrlResultCallback resultCallback = UrlResultCallbackStub.asInterface(data.readStrongBinder());
                ParcelHelper.checkEnd(data);
                reportUrls(uris, wrapper, resultCallback);
                reply.writeNoException();
                return true;
            }
            case 6: {
                ArrayList uris = data.createTypedArrayList(Uri.CREATOR);
                BinderInterface wrapper = WrapperStub.asInterface(data.readStrongBinder());
                UrlResultCallback resultCallback = UrlResultCallbackStub.asInterface(data.readStrongBinder());
                ParcelHelper.checkEnd(data);
                reportClickUrls(uris, wrapper, resultCallback);
                reply.writeNoException();
                return true;
            }
            case 7: {
                // Code 7 reads one typed zzbui value for updateSignalInfo.
                zzbui info = (zzbui) ParcelHelper.readTyped(data, zzbui.CREATOR);
                ParcelHelper.checkEnd(data);
                updateSignalInfo(info);
                reply.writeNoException();
                return true;
            }
            case 8: {
                BinderInterface wrapper = WrapperStub.asInterface(data.readStrongBinder());
                ParcelHelper.checkEnd(data);
                updateWrapper(wrapper);
                reply.writeNoException();
                return true;
            }
            case 9: {
                ArrayList uris = data.createTypedArrayList(Uri.CREATOR);
                BinderInterface wrapper = WrapperStub.asInterface(data.readStrongBinder());
                UrlResultCallback resultCallback = UrlResultCallbackStub.asInterface(data.readStrongBinder());
                ParcelHelper.checkEnd(data);
                reportImpressionUrls(uris, wrapper, resultCallback);
                reply.writeNoException();
                return true;
            }
            case 10: {
                ArrayList uris = data.createTypedArrayList(Uri.CREATOR);
                BinderInterface wrapper = WrapperStub.asInterface(data.readStrongBinder());
                UrlResultCallback resultCallback = UrlResultCallbackStub.asInterface(data.readStrongBinder());
                ParcelHelper.checkEnd(data);
                reportConversionUrls(uris, wrapper, resultCallback);
                reply.writeNoException();
                return true;
            }
            case 11: {
                // Code 11 reads two binders, a string and a binder, and writes the result of
                // wrapWithSignals after the no-exception marker.
                BinderInterface first = WrapperStub.asInterface(data.readStrongBinder());
                BinderInterface second = WrapperStub.asInterface(data.readStrongBinder());
                String readString = data.readString();
                BinderInterface third = WrapperStub.asInterface(data.readStrongBinder());
                ParcelHelper.checkEnd(data);
                BinderInterface result = wrapWithSignals(first, second, readString, third);
                reply.writeNoException();
                ParcelHelper.writeValue(reply, result);
                return true;
            }
            default:
                // Unknown codes return false with nothing written to reply.
                return false;
        }
    }
}
