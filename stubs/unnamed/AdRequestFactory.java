// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import com.google.android.gms.ads.internal.client.zza;

import java.util.Set;

/**
 * Tells every registered click listener of an ad that it was clicked, each on its own executor.
 */
public final class AdRequestFactory extends DrawableController implements zza {
    public AdRequestFactory(Set set) {
        super(set);
    }

    @Override
    public final synchronized void onAdClicked() {
        dispatchToAll(new MultiCallback(17)::zza);
    }
}
