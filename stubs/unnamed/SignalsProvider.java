// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import com.google.android.gms.internal.ads.zzbvq;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Answers a request for an ad's signals.
 */
public interface SignalsProvider {
    ListenableFuture requestSignals(zzbvq request);
}
