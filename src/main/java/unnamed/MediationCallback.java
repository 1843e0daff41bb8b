package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;

/**
 * The remote side of a mediation load: told that the adapter failed (with the error parcel or a
 * message) or that it mapped a native ad.
 */
public interface MediationCallback {
    /**
     * The error parcel form of a failure; onFailureMessage takes a plain message instead.
     */
    void onFailureCode(zze error) throws RemoteException;

    void onFailureMessage(String message) throws RemoteException;

    void onNativeAdMapped(NativeMapperWrapper mapper) throws RemoteException;
}
