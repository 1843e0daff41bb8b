// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import com.google.android.gms.ads.internal.client.zzt;

/**
 * Shows an ad with the given info.
 */
public interface Presenter {
    void show(zzt info);
}
