/*
 * Receives app-open ad load results as Binder transactions and turns them into calls on the
 * AppOpenAdLoadListener methods that a subclass supplies. The string passed to the super
 * constructor names the interface this stub answers for. onTransact reads each code's arguments
 * from the incoming parcel and passes the parcel to ParcelUtils.enforceNoDataAvail. It then calls
 * the matching callback and writes an empty success reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;

public abstract class AppOpenAdLoadCallbackStub extends BinderStub2 implements AppOpenAdLoadListener {
    public AppOpenAdLoadCallbackStub() {
        super("com.google.android.gms.ads.internal.appopen.client.IAppOpenAdLoadCallback");
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        AdServiceInterface adServiceInterface;
        if (i == 1) {
            IBinder readStrongBinder = parcel.readStrongBinder();
            if (readStrongBinder == null) {
                adServiceInterface = null;
            } else {
                // A binder from the same process may already be the interface object itself;
                // otherwise calls go through a proxy wrapping the binder.
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.appopen.client.IAppOpenAd");
                if (queryLocalInterface instanceof AdServiceInterface) {
                    adServiceInterface = (AdServiceInterface) queryLocalInterface;
                } else {
                    adServiceInterface = new AppOpenAdProxy(readStrongBinder);
                }
            }
            ParcelUtils.enforceNoDataAvail(parcel);
            onAppOpenAdLoaded(adServiceInterface);
        } else if (i == 2) {
            // Code 2 carries one int that is read and dropped, so no callback runs, but the parcel
            // is still consumed.
            parcel.readInt();
            ParcelUtils.enforceNoDataAvail(parcel);
        } else if (i == 3) {
            zze adError = (zze) ParcelUtils.readTypedObject(parcel, zze.CREATOR);
            ParcelUtils.enforceNoDataAvail(parcel);
            onAppOpenAdFailedToLoad(adError);
        } else {
            // Unknown codes return false, which tells the Binder framework the transaction was not
            // handled.
            return false;
        }
        parcel2.writeNoException();
        return true;
    }
}
