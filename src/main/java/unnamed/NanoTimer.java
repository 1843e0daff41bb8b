/*
 * Converts a nanosecond timestamp into the seconds that have passed since then.
 */
package unnamed;

import android.os.SystemClock;

public abstract class NanoTimer {
    public static final int NONE = 0;

    public static final double NANOS_TO_SECONDS = 1.0 / Math.pow(10, 9);

    /**
     * The argument must come from SystemClock.elapsedRealtimeNanos; a start 1,500,000,000 ns
     * earlier yields 1.5.
     */
    public static double elapsedSeconds(long elapsedRealtimeNanos) {
        long currentTime = SystemClock.elapsedRealtimeNanos();
        long elapsedRealtimeNanos2 = currentTime - elapsedRealtimeNanos;
        return elapsedRealtimeNanos2 * NANOS_TO_SECONDS;
    }
}
