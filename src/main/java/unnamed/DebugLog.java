package unnamed;

import android.util.Log;

/**
 * Writes values to the debug log.
 */
public final class DebugLog {
    public static final String TAG = "Launcher";

    /**
     * Logs the values, separated by spaces.
     */
    public static void log(Object[] values) {
        // Values are joined by single spaces; a null element prints as "null" and an empty array
        // logs an empty line.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(values[i]);
        }
        Log.d(TAG, sb.toString());
    }
}
