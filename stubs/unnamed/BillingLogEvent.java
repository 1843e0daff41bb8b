// Stand-in for a class of Google Play Billing (its log event, obfuscated name in the library),
// which no registry here serves. The billing stand-in never connects, so nothing is logged to
// Google Play.
package unnamed;

/**
 * One billing log event; its payload is the encoded log message.
 */
public final class BillingLogEvent {
    public final Payload payload;

    public BillingLogEvent(byte[] encoded) {
        this.payload = new Payload(encoded);
    }

    /** The encoded log message. */
    public static final class Payload {
        private final byte[] bytes;

        public Payload(byte[] bytes) {
            this.bytes = bytes;
        }

        public byte[] toByteArray() {
            return bytes.clone();
        }
    }
}
