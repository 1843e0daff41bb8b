// Stand-in for a class of Google Play Billing (obfuscated name, as the app calls it). The billing
// library is not served here: this stand-in never connects to Google Play, so every request answers
// "service disconnected" / unpaid; only a test may put a purchase in (eg.testPurchases).
package unnamed;

/** BillingResults: the fixed results the client answers with. */
public final class h44 {
    /** OK. */
    public static final lg a = new lg(0, "");
    /** Developer error (invalid arguments). */
    public static final lg e = new lg(5, "Invalid arguments.");
    /** Service disconnected: the client is not connected to Google Play. */
    public static final lg k = new lg(-1, "Service not connected.");
    /** Feature not supported. */
    public static final lg s = new lg(-2, "Feature not supported.");
    /** Billing unavailable. */
    public static final lg u = new lg(3, "Billing service unavailable on device.");
}
