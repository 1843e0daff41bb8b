package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;

/**
 * The ads service's listener for one mediated ad load: the adapter reports through it that the
 * ad loaded, or why it failed. Each call goes to the service, so each may throw RemoteException.
 */
public interface MediationAdapterListener {
    void onAdLoaded() throws RemoteException;

    void onAdFailedToLoad(int errorCode) throws RemoteException;

    void onAdRequestResult(zze details) throws RemoteException;

    void onAdapterError(int code, String message) throws RemoteException;
}
