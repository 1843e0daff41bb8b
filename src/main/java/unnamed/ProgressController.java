package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Follows a seek bar whose value is applied at most every 200 ms while it is dragged: value is the
 * bar's progress offset by minValue, and updateTask applies a deferred value.
 */
public abstract class ProgressController {
    /**
     * On the main looper, so updateTask runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            // Cleared first so that a later change can schedule the next deferred update.
            updatePending = false;
            applyValue();
        }
    };
    public int minValue;
    public int value;
    public long lastUpdateTime;
    public boolean updatePending;
    public boolean trackingTouch;

    /**
     * Applies the current value; records the time, which throttles the next updates.
     */
    public void applyValue() {
        // An update within 200 ms of this time is left to updateTask.
        lastUpdateTime = System.currentTimeMillis();
        onValueApplied(value);
    }

    /**
     * What applying a value does.
     */
    protected abstract void onValueApplied(int value);
}
