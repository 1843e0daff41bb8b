// Stand-in for a class of Google Play Billing (obfuscated name in the library; the app's name here),
// which no registry here serves. The billing stand-in never connects to Google Play.
package unnamed;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;

/**
 * Sends billing log entries through a data transport; kind is set when the transport could not be
 * made, and then nothing is sent.
 */
public final class BillingEventLogger {
    /** The transport entries go through. */
    public Transport<BillingLogEntry> primary;
    /** The transport could not be made. */
    public boolean kind;

    public void log(BillingLogEntry entry) {
        if (kind || primary == null) {
            return;
        }
        primary.send(Event.ofData(entry));
    }
}
