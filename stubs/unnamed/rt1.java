// Stand-in for a class of Google Play Billing (obfuscated name, as the app calls it). The billing
// library is not served here: this stand-in never connects to Google Play, so every request answers
// "service disconnected" / unpaid; only a test may put a purchase in (eg.testPurchases).
package unnamed;

/** QueryProductDetailsParams.Product: a the product id, b the product type. */
public final class rt1 {
    public final String a;
    public final String b;

    public rt1(qt1 builder) {
        this.a = builder.k;
        this.b = builder.l;
    }
}
