/*
 * Forwards ad callbacks to every registered listener through dispatchToAll, each wrapped in its
 * own event object. scheduleTimeout runs a ScheduledTask on the executor after a delay set by a
 * flag. onEvent cancels that task, with interruption, before it dispatches, and ignores events
 * once disposed is set.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.client.zze;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class Pipeline extends DrawableController implements AdEventListener
{
    public final ScheduledExecutorService executor;
    public boolean disposed = false;
    public ScheduledFuture timeoutFuture;
    
    public Pipeline(final AdEventSource b, final Set set, final Config mSharedPreferences, final ScheduledExecutorService executor) {
        super(set);
        this.executor = executor;
        this.put3(b, mSharedPreferences);
    }
    
    @Override
    public final void onAdLoaded(final zze zze) {
        super.dispatchToAll(new ActionAdapter(27, zze));
    }
    
    @Override
    public final void onAdImpression() {
        super.dispatchToAll(new Mp3Factory(17));
    }
    
    @Override
    public final void onEvent(final AdEvent event) {
        if (this.disposed) {
            return;
        }
        if (this.timeoutFuture != null) {
            this.timeoutFuture.cancel(true);
        }
        super.dispatchToAll(new ViewHolder(27, event));
    }
    
    public final void scheduleTimeout() {
        // The delay is read in milliseconds from the flag value; the field holds only the latest
        // future, which onEvent cancels.
        final int timeControlActivity = (int)zzbd.zzc().get(AdsFlags.timeoutMillis);
        final ScheduledFuture schedule = this.executor.schedule(new ScheduledTask(24, this), (long)timeControlActivity, TimeUnit.MILLISECONDS);
        this.timeoutFuture = schedule;
    }
}
