package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Runs the registered tasks on the main thread once a second while started; updateRunnable is
 * the posted tick, handler is null while stopped.
 */
public final class PeriodicUpdater {

    public static final long PERIOD_MS = 1000L;
    /** Run on every tick. */
    public static final ArrayList<Runnable> tasks = new ArrayList<>();
    public static Handler handler;
    public static Runnable updateRunnable;

    private PeriodicUpdater() {
    }

    public static void start() {
        // A non-null handler means started, so a second start does nothing.
        if (handler != null) {
            return;
        }
        handler = new Handler(Looper.getMainLooper());
        updateRunnable = new Runnable() {
            @Override
            public void run() {
                // Iterates over a copy, so tasks added or removed during a tick throw no
                // ConcurrentModificationException.
                for (Runnable task : new ArrayList<>(tasks)) {
                    task.run();
                }
                // Setting handler to null stops the re-posting after the current tick.
                if (handler != null) {
                    handler.postDelayed(this, PERIOD_MS);
                }
            }
        };
        // The first tick runs at once. Each later tick comes 1000 ms after the previous one ends.
        handler.post(updateRunnable);
    }
}
