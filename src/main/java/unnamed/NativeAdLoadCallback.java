package unnamed;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Queues each native ad an AdBean's loader delivers.
 */
public final class NativeAdLoadCallback implements NativeAd.OnNativeAdLoadedListener {
    public final AdBean adBean;

    public NativeAdLoadCallback(AdBean adBean) {
        this.adBean = adBean;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        // The ad is queued before success is marked, so the queue already holds it when the status
        // changes.
        adBean.nativeAds.add(ad);
        adBean.markLoadSuccess();
    }
}
