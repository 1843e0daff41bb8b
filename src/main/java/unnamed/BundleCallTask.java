/*
 * Makes one remote call as a Callable: it writes the code, the client's package name, name, tag, a
 * null string and the extras into a parcel from x0, passes it to Z0 with 8, and returns the Bundle
 * read from the reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.concurrent.Callable;

public final class BundleCallTask implements Callable {
    public final eg client;
    public final int code;
    public final String name;
    public final String tag;
    public final Bundle extras;

    public BundleCallTask(eg client, int code, String name, String tag, gg params, Bundle extras) {
        this.client = client;
        this.code = code;
        this.name = name;
        this.tag = tag;
        this.extras = extras;
    }

    @Override
    public final Object call() throws RemoteException {
        eg client = this.client;
        int code = this.code;
        String name = this.name;
        String tag = this.tag;
        Bundle extras = this.extras;
        ur5 service = client.g;
        String packageName = client.e.getPackageName();
        uq5 binder = (uq5) service;
        Parcel parcel = binder.x0();
        parcel.writeInt(code);
        parcel.writeString(packageName);
        parcel.writeString(name);
        parcel.writeString(tag);
        parcel.writeString(null);
        int marker = ju5.a;
        // A 1 precedes the bundle, the form binder interfaces use for a present Parcelable
        // argument.
        parcel.writeInt(1);
        extras.writeToParcel(parcel, 0);

        parcel = binder.Z0(parcel, 8);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        extras = (Bundle) ju5.a(parcel);
        // The reply is recycled only after the Bundle has been read from it.
        parcel.recycle();
        return extras;
    }
}
