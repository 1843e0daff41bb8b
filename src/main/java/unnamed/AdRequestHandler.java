package unnamed;

import android.content.Context;
import android.os.Binder;

import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.internal.ads.zzbvq;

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
    public final ListeningExecutor executor;
    public final ScheduledExecutorService scheduler;
    public final SignalsConfig config;
    public final SignalsReporter signals;

    public AdRequestHandler(Context context, AdConfig adapterSource, Lock settings, ListeningExecutor executor, ScheduledExecutorService scheduler, SignalsConfig config, SignalsReporter signals) {
        this.context = context;
        this.adapterSource = adapterSource;
        this.settings = settings;
        this.executor = executor;
        this.scheduler = scheduler;
        this.config = config;
        this.signals = signals;
    }

    @Override
    public final ResultFuture requestSignals(final zzbvq request) {
        Lock settings = this.settings;
        ListeningExecutor callbackExecutor = (ListeningExecutor)settings.callbackExecutor;
        String requestValue = request.n;
        zzv.zzr();
        ChainableFuture future;
        if (zzs.zzD(requestValue)) {
            future = FileUtils.immediateFailedFuture(new InvalidCodeException(1));
        } else {
            ListeningExecutor backgroundExecutor = (ListeningExecutor)settings.backgroundExecutor;
            SignatureFetchTask task = new SignatureFetchTask(settings, 5, request);
            future = FileUtils.catchingFuture(((SubmittingExecutor)backgroundExecutor).submit(task), ExecutionException.class, new ResultMapper2(2), callbackExecutor);
        }

        Class<InvalidCodeException> errorType = InvalidCodeException.class;
        int callingUid = Binder.getCallingUid();
        CatchingFuture withFallback = FileUtils.catchingFuture(future, errorType, new CodeErrorFallback(settings, request, callingUid, 0), callbackExecutor);
        RequestTrace trace = ThemeSettings.newTrace(this.context, 11);
        FileUtils2.attachTrace(withFallback, trace);
        ChainableFuture result = FileUtils.transformFuture(withFallback, new RequestStepFunction(6, this), this.executor);
        AdFlag flag = AdsFlags.SIGNALS_TIMEOUT_ENABLED;
        if ((Boolean)zzbd.zzc().a(flag)) {
            flag = AdsFlags.SIGNALS_TIMEOUT_SECONDS;
            long timeoutSeconds = ((Integer)zzbd.zzc().a(flag)).intValue();
            ScheduledExecutorService scheduler = this.scheduler;
            result = FileUtils.catchingFuture(FileUtils.withTimeout(result, timeoutSeconds, TimeUnit.SECONDS, scheduler), TimeoutException.class, new ResultMapper2(3), Schedulers.DIRECT);
        }

        FileUtils2.reportResult(result, this.signals, trace, false);
        EventHandler handler = new EventHandler(5, this);
        result.addListener(new DeferredTask(result, 0, handler), Schedulers.DIRECT);
        return result;
    }

    static {
        HTTP_ERROR_PATTERN = Pattern.compile("Received error HTTP response code: (.*)");
    }
}
