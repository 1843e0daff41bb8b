// Stand-in for a class of Google Play Billing (obfuscated name, as the app calls it). The billing
// library is not served here: this stand-in never connects to Google Play, so every request answers
// "service disconnected" / unpaid; only a test may put a purchase in (eg.testPurchases).
package unnamed;

/** A billing log record: reason, operation and result. */
public final class u24 {
    public final int reason;
    public final int operation;
    public final lg result;

    public u24(int reason, int operation, lg result) {
        this.reason = reason;
        this.operation = operation;
        this.result = result;
    }

    public static u24 a(int reason, int operation, lg result) {
        return new u24(reason, operation, result);
    }
}
