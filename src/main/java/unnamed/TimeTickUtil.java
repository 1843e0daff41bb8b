/*
 * Keeps a process-wide list of weakly held clock views and a single broadcast receiver for time,
 * date and time-zone changes. addTimeListener creates the main-thread handler and registers the
 * receiver once, then adds the clock after removing entries matched by WeakClockPredicate.
 * removeTimeListener drops matching entries and clears the registered flag once the list is empty.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.weather.widget.LiuDigtalClock;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class TimeTickUtil {
    /**
     * Holds WeakReference entries, so listed clocks are not kept reachable by this static list
     * alone; every access shown synchronizes on the list.
     */
    public static final ArrayList clockListeners;
    public static AdCallback2 timeTickReceiver;
    public static Handler mainHandler;
    public static boolean registered;

    static {
        clockListeners = new ArrayList();
    }

    public static void addTimeListener(Context context, LiuDigtalClock clock) {

        if (context != null) {
            if (TimeTickUtil.timeTickReceiver == null) {
                TimeTickUtil.mainHandler = new Handler(Looper.getMainLooper());
                // Checked again after the handler is created; the receiver is built once and
                // registered with the application context rather than the caller's context.
                if (TimeTickUtil.timeTickReceiver == null) {
                    context = context.getApplicationContext();
                    AdCallback2 timeReceiver = new AdCallback2(1);
                    TimeTickUtil.timeTickReceiver = timeReceiver;
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("android.intent.action.TIME_SET");
                    filter.addAction("android.intent.action.DATE_CHANGED");
                    filter.addAction("android.intent.action.TIMEZONE_CHANGED");
                    try {
                        // A failed registration is only printed; the receiver field stays set, so
                        // later calls do not try to register again.
                        ReceiverCompat.registerReceiver(context, timeReceiver, filter, null, 2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            Log.i("TimeTickUtil", "addTimeListener: " + clock);
            ArrayList listeners = TimeTickUtil.clockListeners;
            synchronized (listeners) {
                listeners.removeIf(new WeakClockPredicate(clock, 1));
                listeners.add(new WeakReference<>(clock));
            }
            if (!TimeTickUtil.registered) {
                TimeTickUtil.registered = true;
            }
        }
    }

    public static void removeTimeListener(LiuDigtalClock clock) {
        Log.i("TimeTickUtil", "removeTimeListener: " + clock);
        ArrayList listeners = TimeTickUtil.clockListeners;
        synchronized (listeners) {
            listeners.removeIf(new WeakClockPredicate(clock, 0));
        }
        // This emptiness check runs after the lock is released.
        if (Preconditions.isEmpty(listeners)) {
            TimeTickUtil.registered = false;
        }
    }
}
