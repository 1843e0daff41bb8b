// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code),
// which no registry here serves. Ads never load in this build, so the tasks it runs never find an
// ad to refresh.
package unnamed;

import android.os.SystemClock;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs an ad's refresh task and a secondary task after a delay. While paused, the time each task
 * had left is kept in remainingRefreshTime / remainingSecondaryTime (-1 for none), so that resume
 * can schedule it again. Callers synchronize on this object.
 */
public final class AdRefreshScheduler {
    public final ScheduledExecutorService executor;
    public final Clock clock;
    public final Runnable refreshTask;
    public final Runnable secondaryTask;
    public boolean paused;
    public Future refreshFuture;
    public long refreshDeadline;
    public long remainingRefreshTime = -1;
    public Future secondaryFuture;
    public long secondaryDeadline;
    public long remainingSecondaryTime = -1;

    public AdRefreshScheduler(ScheduledExecutorService executor, Runnable refreshTask, Runnable secondaryTask) {
        this.executor = executor;
        this.clock = DefaultClock.getInstance();
        this.refreshTask = refreshTask;
        this.secondaryTask = secondaryTask;
    }

    /** Runs the refresh task after delayMs and notes when it is due. */
    public final synchronized void scheduleRefresh(long delayMs) {
        refreshDeadline = SystemClock.elapsedRealtime() + delayMs;
        refreshFuture = executor.schedule(refreshTask, delayMs, TimeUnit.MILLISECONDS);
    }

    /** Runs the secondary task after delayMs and notes when it is due. */
    public final synchronized void scheduleSecondary(long delayMs) {
        secondaryDeadline = SystemClock.elapsedRealtime() + delayMs;
        secondaryFuture = executor.schedule(secondaryTask, delayMs, TimeUnit.MILLISECONDS);
    }
}
