/*
 * Runnable that does one of two jobs, chosen by mode, and reuses its generic fields for each. Mode
 * 0 handles one icon-cache item per run: it pops serialized activities first, updates their cache
 * entries and records their packages, then drains the pending stack, reposting itself on the icon
 * cache's worker handler between items. Mode 1 is an adapter-initialization timeout: while holding
 * the lock, if the result is not done, it records and reports a timeout for the named adapter and
 * completes the result with false.
 */
package unnamed;

import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.os.UserHandle;
import android.util.Log;

import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.common.util.DefaultClock;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Stack;

import launcher.novel.launcher.app.LauncherModel;

public final class IconCacheUpdateTask implements Runnable {
    public final int mode;
    public final Object cache;
    public final Object pendingStack;
    public final Object serializedStack;
    public final Serializable packageNames;
    public final long userSerialNumber;
    public final Object target;


    /**
     * Mode 1 constructor: startTime is an elapsedRealtime reading, which run subtracts from the
     * current one.
     */
    public IconCacheUpdateTask(long startTime, Object lock, String adapterName, SettableResult result, AdapterInitTracker tracker, ReportBuilder report) {
        this.mode = 1;
        this.cache = tracker;
        this.pendingStack = lock;
        this.serializedStack = result;
        this.packageNames = adapterName;
        this.userSerialNumber = startTime;
        this.target = report;
    }

    /**
     * Mode 0 constructor: packageNames starts as a new set, so the packages gathered across runs
     * of this task accumulate in it.
     */
    public IconCacheUpdateTask(IconCache2 iconCache2, long serialNumber, HashMap cache, Stack pendingStack, Stack serializedStack) {
        this.mode = 0;
        this.target = iconCache2;
        this.packageNames = new HashSet();
        this.userSerialNumber = serialNumber;
        this.cache = cache;
        this.pendingStack = pendingStack;
        this.serializedStack = serializedStack;
    }

    /**
     * Posts this task with the icon-update token one millisecond ahead, so each item runs as its
     * own handler message.
     */
    public void scheduleNext() {
        ((IconCache2) this.target).workerHandler.postAtTime(this, IconCache2.ICON_UPDATE_TOKEN, SystemClock.uptimeMillis() + 1);
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
            HashMap cache = (HashMap) this.cache;
            Stack pendingStack = (Stack) this.pendingStack;
            HashSet packageNames = (HashSet) this.packageNames;
            Stack serializedStack = (Stack) this.serializedStack;
            Log.i("Launcher.IconCache", "SerializedIconUpdateTask run: ");
            // While updates are paused the run does nothing and does not repost, so the chain
            // stops until the task is posted again.
            if (!((IconCache2) this.target).iconUpdatesPaused) {
                if (!serializedStack.isEmpty()) {
                    LauncherActivityInfo info = (LauncherActivityInfo) serializedStack.pop();
                    String packageName = info.getComponentName().getPackageName();
                    PackageInfo packageInfo = (PackageInfo) cache.get(packageName);
                    ((IconCache2) this.target).updateCacheEntry(info, packageInfo, this.userSerialNumber, true);
                    packageNames.add(packageName);
                    // After the last serialized item, one model task covers every package touched;
                    // for example, three activities from two packages give one task with two
                    // names.
                    if (serializedStack.isEmpty() && !packageNames.isEmpty()) {
                        LauncherModel model = AppComponentHolder.getInstance(((IconCache2) this.target).context).model;
                        UserHandle userForSerialNumber = ((IconCache2) this.target).userManager.getUserForSerialNumber(this.userSerialNumber);
                        model.getClass();
                        model.enqueueTask(new ModelUpdateTask(1, userForSerialNumber, packageNames, 0));
                    }
                    scheduleNext();
                } else if (!pendingStack.isEmpty()) {
                    LauncherActivityInfo info = (LauncherActivityInfo) pendingStack.pop();
                    PackageInfo packageInfo = (PackageInfo) cache.get(info.getComponentName().getPackageName());
                    if (packageInfo != null) {
                        ((IconCache2) this.target).updateCacheEntry(info, packageInfo, this.userSerialNumber, false);
                    }
                    if (!pendingStack.isEmpty()) {
                        scheduleNext();
                    }
                }
            }
            break;
            default:
                {
            AdapterInitTracker tracker = (AdapterInitTracker) this.cache;
            SettableResult result = (SettableResult) this.serializedStack;
            String adapterName = (String) this.packageNames;
            ReportBuilder report = (ReportBuilder) this.target;
            // Checking isDone under the lock leaves a result that is already completed untouched.
            synchronized (this.pendingStack) {
                if (result.future.isDone()) {
                    return;
                }
                ((DefaultClock) zzv.zzD()).getClass();
                // Time in milliseconds since startTime, cast to int; for example, a start at 10000
                // and firing at 40000 records 30000.
                tracker.recordStatus(adapterName, (int) (SystemClock.elapsedRealtime() - this.userSerialNumber), "Timeout.", false);
                tracker.statusLogger.report(adapterName, "timeout");
                tracker.eventReporter.reportFailure(adapterName, "timeout");
                ReportSink reportSink = tracker.reportSink;
                report.setError("Timeout");
                report.setSuccess(false);
                reportSink.submit(report.build());
                result.complete(Boolean.FALSE);
            }
        }
        }
    }

}
