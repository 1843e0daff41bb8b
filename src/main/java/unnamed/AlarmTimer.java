package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A one-shot delayed callback on the main thread. Setting the alarm again moves its time;
 * clearing {@link #pending} cancels it.
 */
public class AlarmTimer implements Runnable {
    public long triggerTime;
    public boolean waitingForCallback;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public OnAlarmListener listener;
    public boolean pending = false;

    public AlarmTimer() {
    }

    /**
     * Arms the alarm to go off the given number of milliseconds from now.
     */
    public final void setAlarm(long millisecondsInFuture) {
        // uptimeMillis is the clock that Handler delays count on.
        long currentTime = SystemClock.uptimeMillis();
        pending = true;
        long oldTriggerTime = triggerTime;
        triggerTime = currentTime + millisecondsInFuture;
        // An earlier time than the posted one needs a new post.
        if (waitingForCallback && oldTriggerTime > triggerTime) {
            handler.removeCallbacks(this);
            waitingForCallback = false;
        }
        if (!waitingForCallback) {
            handler.postDelayed(this, triggerTime - currentTime);
            waitingForCallback = true;
        }
    }

    public final void cancelAlarm() {
        // The post stays queued; run finds pending false and does nothing.
        pending = false;
    }

    public final boolean alarmPending() {
        return pending;
    }

    @Override
    public final void run() {
        // Cleared first, so an alarm set from within onAlarm posts again.
        waitingForCallback = false;
        if (pending) {
            long currentTime = SystemClock.uptimeMillis();
            if (triggerTime > currentTime) {
                // The alarm was moved later while the post was waiting.
                handler.postDelayed(this, Math.max(0, triggerTime - currentTime));
                waitingForCallback = true;
            } else {
                pending = false;
                if (listener != null) {
                    // Without a listener the alarm simply lapses.
                    listener.onAlarm();
                }
            }
        }
    }
}
