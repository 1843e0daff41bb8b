// Stand-in for a class of Google Play Billing (obfuscated name in the library; the app's name here),
// which no registry here serves. The billing stand-in never connects to Google Play.
package unnamed;

import android.util.Log;

/**
 * The billing library's log lines.
 */
public final class BillingLogger {
    private BillingLogger() {
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
