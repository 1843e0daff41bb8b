// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import com.google.android.gms.ads.internal.util.zzj;

/**
 * A signal source with the ads SDK's stored settings it reads from.
 */
public final class ZoneHolder {
    public final SignalSource source;
    public final zzj settings;

    public ZoneHolder(SignalSource source, zzj settings) {
        this.source = source;
        this.settings = settings;
    }
}
