/*
 * Declares the contract of an ad service reached through a binder; as an IInterface, each
 * implementation must also supply asBinder. Most loaders take a zzm request and an ad unit id and
 * report back through a MediationAdapterListener. pause, stop, destroy and showAd each act on a
 * BinderInterface handle. Setup is exposed separately through initialize and initializeAdapters,
 * with progress readable from getInitializationStatus.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zzed;
import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.internal.ads.zzbge;
import com.google.android.gms.internal.ads.zzbse;

import java.util.ArrayList;
import java.util.List;

public interface AdRequestService extends IInterface {
    void clearCache();

    void cleanup();

    void destroy(BinderInterface binderInterface);

    zzed getAdSize();

    AdapterCreator getAdapterCreator();

    AdapterSettings getAdapterSettings();

    zzbse getAppEventListener();

    AdapterInitStatus getInitializationStatus();

    zzbse getRewardedVideoListener();

    ServiceBinderProxy getVersionInfo();

    BinderInterface getWrappedContext();

    void initialize();

    void initializeAdapters(BinderInterface binderInterface, AdapterInitCallback initCallback, ArrayList configs);

    boolean isLoading();

    boolean isReady();

    void loadAppOpenAd(BinderInterface binderInterface, zzm request, String adUnitId, MediationAdapterListener mediationAdapterListener);

    /**
     * loadBannerAd and loadBannerAdWithRequest share one parameter list: a BinderInterface, a zzr
     * size, the request, the ad unit id, an extra JSON string and the listener.
     */
    void loadBannerAd(BinderInterface binderInterface, zzr adSize, zzm request, String adUnitId, String extraJson, MediationAdapterListener mediationAdapterListener);

    void loadBannerAdWithRequest(BinderInterface binderInterface, zzr adSize, zzm request, String adUnitId, String extraJson, MediationAdapterListener mediationAdapterListener);

    void loadInterstitialAd(BinderInterface binderInterface, zzm request, String adUnitId, String extraJson, MediationAdapterListener mediationAdapterListener);

    /**
     * These two native loaders report through an AdLoadCallback rather than a
     * MediationAdapterListener, and loadNativeAds takes no request or ad unit id, only a list.
     */
    void loadNativeAd(BinderInterface binderInterface, zzm request, AdLoadCallback callback, String adUnitId);

    void loadNativeAds(BinderInterface binderInterface, AdLoadCallback callback, List list);

    void loadNativeAdsWithOptions(BinderInterface binderInterface, zzm request, String adUnitId, String extraJson, MediationAdapterListener mediationAdapterListener, zzbge nativeOptions, ArrayList configs);

    void loadRewardedAd(BinderInterface binderInterface, zzm request, String adUnitId, MediationAdapterListener mediationAdapterListener);

    void loadRewardedInterstitialAd(BinderInterface binderInterface, zzm request, String adUnitId, MediationAdapterListener mediationAdapterListener);

    void pause(BinderInterface binderInterface);

    void prepare();

    void resetState();

    void setAppMuted(boolean muted);

    void setRequestInfo(zzm request, String adUnitId);

    void showAd(BinderInterface binderInterface);

    void stop(BinderInterface binderInterface);
}
