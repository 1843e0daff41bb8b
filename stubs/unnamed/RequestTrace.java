// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

/**
 * The trace of one piece of the ads SDK's work (kind tells which): when it started and ended and
 * whether it succeeded.
 */
public final class RequestTrace {
    public final Context context;
    public final int kind;
    public final long startTime;
    public volatile long endTime;
    public volatile boolean succeeded;

    public RequestTrace(Context context, int kind) {
        this.context = context;
        this.kind = kind;
        this.startTime = SystemClock.elapsedRealtime();
    }

    /** A trace of the given kind that starts now. */
    public static RequestTrace newTrace(Context context, int kind) {
        return new RequestTrace(context, kind);
    }

    /** Ends the trace when the future completes, noting whether it succeeded. */
    public static void attachTrace(ListenableFuture future, RequestTrace trace) {
        future.addListener(() -> {
            trace.succeeded = !future.isCancelled() && succeeded(future);
            trace.endTime = SystemClock.elapsedRealtime();
        }, MoreExecutors.directExecutor());
    }

    /**
     * Hands the trace to the reporter when the future completes. flag is passed on as the
     * reporter's own setting (whether the trace is reported even when sampled out).
     */
    public static void reportResult(ListenableFuture future, SignalsReporter reporter, RequestTrace trace, boolean flag) {
        future.addListener(() -> reporter.report(trace, flag), MoreExecutors.directExecutor());
    }

    private static boolean succeeded(ListenableFuture future) {
        try {
            future.get();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
