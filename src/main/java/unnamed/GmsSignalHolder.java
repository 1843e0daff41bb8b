/*
 * Produces one asynchronous signal whose source is chosen by kind, which is fixed at construction.
 * The four-argument constructor takes kind as given, while the three-argument one always uses 3.
 * getCount maps the kind to a fixed number: 6, 9, 34, or 43 for any other kind. getPayload builds
 * the matching future. Kinds 1 and 2 submit an IndexedTask carrying this holder to a
 * ListeningExecutor. Kind 0 and the default path chain a transform, an optional timeout and
 * failure handling on the executor and scheduler fields.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzbd;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class GmsSignalHolder implements PayloadProvider {
	/**
	 * Picks both getCount's number and getPayload's branch.
	 */
	public final int kind;
	/**
	 * The roles depend on kind: for kind 1, first is the executor that tasks go to; for 0 it is
	 * the source future; the three-argument constructor puts an ErrorLogger there.
	 */
	public final Object first, executor, scheduler;
    public GmsSignalHolder(Object o1, Object o2, Object o3, int i) {
    	this.kind = i;
        this.first = o1;
        this.executor = o2;
        this.scheduler = o3;
    }
    public GmsSignalHolder(final ErrorLogger requestIntermediaryFuture, final ScheduledExecutorService scheduledExecutor, final ListeningExecutor executorService) {
    	this.kind = 3;
        this.first = requestIntermediaryFuture;
        this.scheduler = scheduledExecutor;
        this.executor = executorService;
    }
    @Override
    public final int getCount() {
    	switch(kind) {
    	case 0: return 6;
    	case 1: return 9;
    	case 2: return 34;
    	default: return 43;
    	}
    }
    @Override
    public final z51 getPayload() {
    	switch(kind) {
    	case 0: {
	        final z51 mainFuture = FileUtils.transform((z51)this.first, new ResultMapper2(8), (Executor)this.executor);
	        z51 d;
	        // The timeout applies only when the flag is above 0; 0 or less leaves the future
	        // unbounded.
	        if (((Integer) zzbd.zzc().a(AdsFlags.SIGNAL_TIMEOUT_MILLIS)).intValue() > 0) {
	            final long longValue = ((Integer) zzbd.zzc().a(AdsFlags.SIGNAL_TIMEOUT_MILLIS)).intValue();
	            final TimeUnit millis = TimeUnit.MILLISECONDS;
	            d = FileUtils.withTimeout(mainFuture, longValue, millis, (ScheduledExecutorService)this.scheduler);
	        }
	        else {
	            d = mainFuture;
	        }
	        // Any Throwable, a timeout included, is handled by ResultMapper2(9) on the executor
	        // instead of reaching the caller.
	        return FileUtils.catching(d, Throwable.class, new ResultMapper2(9), (Executor)this.executor);
    	}
    	case 1: {
    		ListeningExecutor a = (ListeningExecutor)this.first;
    		return ((BaseListeningExecutor) a).submit(new IndexedTask(14, this));
    	}
    	case 2: {
    		ListeningExecutor a = (ListeningExecutor)this.executor;
    		return ((BaseListeningExecutor) a).submit(new IndexedTask(26, this));
    	}
    	default: {
            // If either flag is off, an already completed SignalResult is returned and no work is
            // scheduled.
            if (!(Boolean) zzbd.zzc().a(AdsFlags.APP_SET_ID_ENABLED) || !(Boolean) zzbd.zzc().a(AdsFlags.APP_SET_ID_LOOKUP_ENABLED)) {
                return FileUtils.immediateFuture(new SignalResult(null, -1, 3));
            }
            // An already completed null result starts the chain, so the transform can run at once
            // on the executor.
            SettableResult settable = new SettableResult();
            settable.set(null);
            z51 s = AdUtils.wrap(settable);
            z51 mainFuture = FileUtils.transform(s, new ResultMapper2(12), (ListeningExecutor)this.executor);
            if (((Boolean) AppSetIdConfig.TIMEOUT_ENABLED.get()).booleanValue()) {
                long n = ((Long) AppSetIdConfig.TIMEOUT_MILLIS.get()).longValue();
                TimeUnit millis = TimeUnit.MILLISECONDS;
                mainFuture = FileUtils.withTimeout(mainFuture, n, millis, (ScheduledExecutorService) this.scheduler);
            }
            // Exceptions, a timeout included, are passed to a FlagJobMapper holding this object,
            // which supplies the replacement future.
            return FileUtils.catchingAsync(mainFuture, Exception.class, new FlagJobMapper(5, this), (ListeningExecutor)this.executor);
        }
    	}
    }
}
