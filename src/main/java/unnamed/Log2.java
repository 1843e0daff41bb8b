package unnamed;

import android.util.Log;

/**
 * Logs a message from library code that reports a bad argument or state without throwing.
 */
public final class Log2 {
    public static final String TAG = "Log2";

    private Log2() {
    }

    /** Logs an error message. */
    public static void log(String message) {
        // String.valueOf turns a null message into "null", which Log would otherwise reject.
        Log.e(TAG, String.valueOf(message));
    }

    /** Logs a warning message. */
    public static void warn(String message) {
        Log.w(TAG, String.valueOf(message));
    }
}
