// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import com.google.android.gms.internal.ads.zzbvq;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * The fallback of a signals request that the signals service could not answer: the request is
 * asked again for the calling app (uid) by the SDK's own signal generation. Ads never load in this
 * build and no signals are generated, so the fallback fails with code 3 (internal error).
 */
public final class CodeErrorFallback implements AsyncFunction {
    public final Lock settings;
    public final zzbvq request;
    public final int callingUid;
    public final int kind;

    public CodeErrorFallback(Lock settings, zzbvq request, int callingUid, int kind) {
        this.settings = settings;
        this.request = request;
        this.callingUid = callingUid;
        this.kind = kind;
    }

    @Override
    public final ListenableFuture apply(Object error) {
        return Futures.immediateFailedFuture(new CodedException2(3));
    }
}
