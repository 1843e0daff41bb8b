package unnamed;

import android.view.View;

import com.google.android.gms.ads.mediation.MediationInterscrollerAd;
import com.google.android.gms.ads.mediation.MediationRewardedAd;

/**
 * The mediated banner ads an adapter wrapper has loaded.
 */
public final class BannerHolder {
    /**
     * The interscroller ad the adapter loaded. Like the other fields, it starts null and may stay
     * null.
     */
    public MediationInterscrollerAd interscrollerAd;
    /** The mediation adapter the wrapper runs. */
    public Object adapter;
    /** The view of the banner ad the adapter loaded. */
    public View bannerView;
    /** The rewarded ad the adapter loaded. */
    public MediationRewardedAd rewardedAd;
}
