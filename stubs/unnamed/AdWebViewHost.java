// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import android.view.View;

/**
 * An ad's web view as the ads SDK hands it around: zzf is the view the ad is shown in, zzh the web
 * view itself (null when the ad has none).
 */
public interface AdWebViewHost {
    View zzf();

    View zzh();
}
