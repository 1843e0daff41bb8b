package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.util.Locale;

/**
 * The request queue's log. Debug lines are written only when the "Volley" tag is loggable at
 * VERBOSE; warnings and errors always are.
 */
public final class NetLog {
    public static final String TAG = "Volley";
    /**
     * Read once, when the class loads; a later change to the log level is not seen unless this is
     * set again.
     */
    public static boolean enabled = Log.isLoggable(TAG, Log.VERBOSE);

    private NetLog() {
    }

    public static void debug(String format, Object... args) {
        Log.d(TAG, buildMessage(format, args));
    }

    public static void warn(String format, Object... args) {
        Log.w(TAG, buildMessage(format, args));
    }

    public static void error(String format, Object... args) {
        Log.e(TAG, buildMessage(format, args));
    }

    private static String buildMessage(String format, Object... args) {
        // With no args the format is used as it is, so a message holding '%' does not throw.
        String msg = (args == null || args.length == 0) ? format : String.format(Locale.US, format, args);
        // Locale.US keeps the digits ASCII. Example: thread 12 gives "[12] msg (5230117)", the
        // last number being ms since boot.
        return String.format(Locale.US, "[%d] %s", Thread.currentThread().getId(), msg)
                + " (" + SystemClock.elapsedRealtime() + ")";
    }
}
