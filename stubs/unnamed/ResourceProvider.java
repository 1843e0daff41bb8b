// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import com.google.android.gms.ads.internal.util.zzj;

/**
 * Provides the ads SDK's stored settings.
 */
public final class ResourceProvider implements LazyHolder {
    public final zzj settings;

    public ResourceProvider(zzj settings) {
        this.settings = settings;
    }

    @Override
    public final zzj get() {
        ProviderChecks.checkNotNull(settings);
        return settings;
    }
}
