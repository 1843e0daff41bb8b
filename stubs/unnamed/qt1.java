// Stand-in for a class of Google Play Billing (obfuscated name, as the app calls it). The billing
// library is not served here: this stand-in never connects to Google Play, so every request answers
// "service disconnected" / unpaid; only a test may put a purchase in (eg.testPurchases).
package unnamed;

/** QueryProductDetailsParams.Product.Builder: k the product id, l the product type. */
public final class qt1 {
    public String k;
    public String l;
}
