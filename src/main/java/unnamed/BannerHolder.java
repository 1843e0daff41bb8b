package unnamed;

import com.google.android.gms.ads.mediation.MediationInterscrollerAd;

/**
 * The mediated banner ads an adapter wrapper has loaded.
 */
public final class BannerHolder {
    public MediationInterscrollerAd interscrollerAd;
}
