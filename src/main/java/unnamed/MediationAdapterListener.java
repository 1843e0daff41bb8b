package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;

/**
 * The ads service's listener for one mediated ad load: the adapter reports through it that the
 * ad loaded, or why it failed. Each call goes to the service, so each may throw RemoteException.
 */
public interface MediationAdapterListener {
    void onAdLoaded() throws RemoteException;

    /**
     * The bare error code; onAdRequestResult and onAdapterError carry fuller details.
     */
    void onAdFailedToLoad(int errorCode) throws RemoteException;

    void onAdRequestResult(zze details) throws RemoteException;

    void onAdapterError(int code, String message) throws RemoteException;

    void onAdClosed() throws RemoteException;

    /**
     * The error parcel form of a failure to show; the next method takes a plain message.
     */
    void onAdFailedToShowError(zze error) throws RemoteException;

    void onAdFailedToShowMessage(String message) throws RemoteException;

    void onAdOpened() throws RemoteException;

    /**
     * The reward with no details; onUserEarnedRewardItem also passes the reward item.
     */
    void onUserEarnedReward() throws RemoteException;

    void onUserEarnedRewardItem(RewardItemWrapper item) throws RemoteException;

    void onVideoComplete() throws RemoteException;

    void onVideoStart() throws RemoteException;

    void reportAdClicked() throws RemoteException;

    void reportAdImpression() throws RemoteException;
}
