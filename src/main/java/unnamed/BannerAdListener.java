/*
 * Passes a banner ad view's load events on to an AdCallback. A failed load is turned into the
 * callback's error form, and a successful one hands back the view and ad unit id fixed at
 * construction.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;

import j$.util.Objects;

public final class BannerAdListener extends AdListener {
    public final String adUnitId;
    public final BaseAdView adView;
    public final AdCallback listener;

    public BannerAdListener(AdCallback callback, String str, BaseAdView view) {
        this.adUnitId = str;
        this.adView = view;
        // A null callback fails here, at construction, rather than later inside an ad event.
        this.listener = (AdCallback) Objects.requireNonNull(callback);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        this.listener.onLoadFailed(AdCallback.errorFrom(error));
    }

    @Override
    public final void onAdLoaded() {
        this.listener.onAdViewLoaded(this.adView, this.adUnitId);
    }
}
