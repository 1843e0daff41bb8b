// Stand-in for a class of Google Play Billing (obfuscated name, as the app calls it). The billing
// library is not served here: this stand-in never connects to Google Play, so every request answers
// "service disconnected" / unpaid; only a test may put a purchase in (eg.testPurchases).
package unnamed;

/** BillingResult: the response code (b) and debug message (a) of a billing call. */
public final class lg {
    public int b;
    public String a = "";

    public lg(int responseCode, String debugMessage) {
        this.b = responseCode;
        this.a = debugMessage;
    }
}
