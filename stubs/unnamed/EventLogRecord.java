// Stand-in for a class of Google Play Billing (obfuscated name in the library; the app's name here),
// which no registry here serves. The billing stand-in never connects to Google Play.
package unnamed;

/**
 * The log record of a billing event: its type.
 */
public final class EventLogRecord {
    public final int eventType;

    public EventLogRecord(int eventType) {
        this.eventType = eventType;
    }
}
