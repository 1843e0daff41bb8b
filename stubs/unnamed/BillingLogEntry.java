// Stand-in for a class of Google Play Billing (obfuscated name in the library; the app's name here),
// which no registry here serves. The billing stand-in never connects to Google Play.
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * One billing log entry: the client facts and either a call's result or an event. It is built
 * through a Builder that copies the entry before each change.
 */
public final class BillingLogEntry {
    public BillingClientInfo clientInfo;
    public ResultLogRecord result;
    public EventLogRecord event;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static void setClientInfo(BillingLogEntry entry, BillingClientInfo clientInfo) {
        entry.clientInfo = clientInfo;
    }

    public static void setResult(BillingLogEntry entry, ResultLogRecord result) {
        entry.result = result;
    }

    public static void setEvent(BillingLogEntry entry, EventLogRecord event) {
        entry.event = event;
    }

    /** The entry as the transport sends it. */
    public byte[] toByteArray() {
        // Here the entry becomes plain text joined by semicolons, not the protobuf bytes that the
        // library's generated message writes.
        StringBuilder text = new StringBuilder();
        if (clientInfo != null) {
            text.append(clientInfo.libraryVersion).append(';').append(clientInfo.packageName);
        }
        if (result != null) {
            text.append(";result:").append(result.operation).append(',').append(result.responseCode);
        }
        if (event != null) {
            text.append(";event:").append(event.eventType);
        }
        return text.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** Builds an entry; primary is the entry being built. */
    public static final class Builder {
        public BillingLogEntry primary = new BillingLogEntry();

        /** Copies the entry, so an entry already built does not change. */
        public void copyOnWrite() {
            BillingLogEntry copy = new BillingLogEntry();
            copy.clientInfo = primary.clientInfo;
            copy.result = primary.result;
            copy.event = primary.event;
            primary = copy;
        }

        public BillingLogEntry build() {
            return primary;
        }
    }
}
