// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * One step of the ads SDK's handling of a signals request; kind picks the step and target is the
 * handler it belongs to. Kind 6 hands the signals result on to the request's listeners as it is.
 */
public final class RequestStepFunction implements AsyncFunction {
    public final int kind;
    public final Object target;

    public RequestStepFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        // Every kind passes its input on unchanged here, and target is never used.
        return Futures.immediateFuture(input);
    }
}
