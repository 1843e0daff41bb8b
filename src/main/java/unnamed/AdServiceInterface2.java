/*
 * Declares the calls of a binder-backed ad service, as an IInterface so that it can stand for a
 * remote object. Most load methods share one shape: two strings, an adRequest, a wrapped object, a
 * callback for that ad format and a MediationAdapterListener. The banner and rewarded loads also
 * take an adSize, and the native-options load takes nativeAdOptions. The other methods read or set
 * state: two creators, the settings object, the user id and three boolean checks on a wrapped
 * object.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zzed;
import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.internal.ads.zzbge;
import com.google.android.gms.internal.ads.zzbse;

public interface AdServiceInterface2 extends IInterface {
   void loadNativeAd(String str, String str2, zzm adRequest, BinderInterface iObjectWrapper, AdLoadCallback callback, MediationAdapterListener mediationAdapterListener);

   /**
    * Takes the same AdEventListener3 callback type and adSize as loadBannerAd.
    */
   void loadRewardedAd(String str, String str2, zzm adRequest, BinderInterface iObjectWrapper, AdEventListener3 eventListener, MediationAdapterListener mediationAdapterListener, zzr adSize);

   void loadAdFromRemote(String str, String str2, zzm adRequest, BinderInterface iObjectWrapper, AdLoadCallback callback, MediationAdapterListener mediationAdapterListener);

   void loadInterstitialAd(String str, String str2, zzm adRequest, BinderInterface iObjectWrapper, InterstitialAdCallback callback, MediationAdapterListener mediationAdapterListener);

   /**
    * Unlike the other loads, this one types the wrapped object as ObjectWrapper rather than
    * BinderInterface.
    */
   void loadUnifiedNativeAd(String str, String str2, zzm adRequest, ObjectWrapper wrapper, UnifiedNativeAdCallback callback, MediationAdapterListener mediationAdapterListener);

   void loadBannerAd(String str, String str2, zzm adRequest, BinderInterface iObjectWrapper, AdEventListener3 eventListener, MediationAdapterListener mediationAdapterListener, zzr adSize);

   void loadAppOpenAd(String str, String str2, zzm adRequest, BinderInterface iObjectWrapper, AppOpenAdCallback callback, MediationAdapterListener mediationAdapterListener);

   zzbse getBannerAdCreator();

   zzbse getNativeAdCreator();

   void loadNativeAdWithOptions(String str, String str2, zzm adRequest, BinderInterface iObjectWrapper, NativeAdOptionsCallback callback, MediationAdapterListener mediationAdapterListener, zzbge nativeAdOptions);

   zzed getMobileAdsSettings();

   void initializeBannerAd(BinderInterface iObjectWrapper, String str, Bundle bundle, Bundle bundle2, zzr adSize, BannerInitCallback callback);

   boolean isLoaded(BinderInterface iObjectWrapper);

   boolean isReady(BinderInterface iObjectWrapper);

   void setUserId(String str);

   boolean isDestroyed(BinderInterface iObjectWrapper);
}
