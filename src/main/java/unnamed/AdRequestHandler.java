/*
 * Turns a signals request into a ListenableFuture pipeline. The request's n value either fails at
 * once or is fetched by a SignatureFetchTask on the background executor. InvalidCodeException
 * failures then go to CodeErrorFallback along with the caller's UID. RequestStepFunction
 * transforms the result on this handler's executor. The result may be bounded by a flag-controlled
 * timeout, is reported through the signals reporter, and is handed to an EventHandler when it
 * completes.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;

import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.internal.ads.zzbvq;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Pattern;

public final class AdRequestHandler implements SignalsProvider {
    public static final Pattern HTTP_ERROR_PATTERN;
    public final Context context;
    public final AdConfig adapterSource;
    public final Lock settings;
    public final ListeningExecutorService executor;
    public final ScheduledExecutorService scheduler;
    public final RequestStats config;
    public final SignalsReporter signals;

    public AdRequestHandler(Context context, AdConfig adapterSource, Lock settings, ListeningExecutorService executor, ScheduledExecutorService scheduler, RequestStats config, SignalsReporter signals) {
        this.context = context;
        this.adapterSource = adapterSource;
        this.settings = settings;
        this.executor = executor;
        this.scheduler = scheduler;
        this.config = config;
        this.signals = signals;
    }

    @Override
    public final ListenableFuture requestSignals(final zzbvq request) {
        Lock settings = this.settings;
        ListeningExecutorService callbackExecutor = (ListeningExecutorService)settings.callbackExecutor;
        String requestValue = request.n;
        zzv.zzr();
        ListenableFuture future;
        // When zzs.zzD returns true for n, no fetch is submitted and the future fails with
        // InvalidCodeException(1), which the fallback below then handles.
        if (zzs.zzD(requestValue)) {
            future = Futures.immediateFailedFuture(new InvalidCodeException(1));
        } else {
            ListeningExecutorService backgroundExecutor = (ListeningExecutorService)settings.backgroundExecutor;
            SignatureFetchTask task = new SignatureFetchTask(settings, 5, request);
            // If the task fails with an ExecutionException, ResultMapper2(2) supplies the
            // replacement future on the callback executor.
            future = Futures.catchingAsync(backgroundExecutor.submit(task), ExecutionException.class, new ResultMapper2(2), callbackExecutor);
        }

        Class<InvalidCodeException> errorType = InvalidCodeException.class;
        // This is read here, on the thread handling the incoming call, because Binder reports the
        // caller's UID only during that transaction; an executor thread would get this process's
        // own UID.
        int callingUid = Binder.getCallingUid();
        ListenableFuture withFallback = Futures.catchingAsync(future, errorType, new CodeErrorFallback(settings, request, callingUid, 0), callbackExecutor);
        RequestTrace trace = RequestTrace.newTrace(this.context, 11);
        RequestTrace.attachTrace(withFallback, trace);
        // Only a successful or recovered result reaches RequestStepFunction.
        ListenableFuture result = Futures.transformAsync(withFallback, new RequestStepFunction(6, this), this.executor);
        AdFlag flag = AdsFlags.SIGNALS_TIMEOUT_ENABLED;
        // Both flags are read on every request. On expiry, withTimeout cancels the pending future
        // and ResultMapper2(3) supplies the result.
        if ((Boolean)zzbd.zzc().a(flag)) {
            flag = AdsFlags.SIGNALS_TIMEOUT_SECONDS;
            long timeoutSeconds = ((Integer)zzbd.zzc().a(flag)).intValue();
            ScheduledExecutorService scheduler = this.scheduler;
            result = Futures.catchingAsync(Futures.withTimeout(result, timeoutSeconds, TimeUnit.SECONDS, scheduler), TimeoutException.class, new ResultMapper2(3), Schedulers.DIRECT);
        }

        // Reporting is attached to the final future, so a timeout or fallback result is what gets
        // reported.
        RequestTrace.reportResult(result, this.signals, trace, false);
        EventHandler handler = new EventHandler(5, this);
        result.addListener(new DeferredTask(result, 0, handler), Schedulers.DIRECT);
        return result;
    }

    static {
        // Group 1 captures everything after the fixed prefix; for example "Received error HTTP
        // response code: 404" yields "404".
        HTTP_ERROR_PATTERN = Pattern.compile("Received error HTTP response code: (.*)");
    }
}
