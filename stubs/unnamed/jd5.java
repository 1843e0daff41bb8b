// Stand-in for a class of Google Play Billing (obfuscated name, as the app calls it). The billing
// library is not served here: this stand-in never connects to Google Play, so every request answers
// "service disconnected" / unpaid; only a test may put a purchase in (eg.testPurchases).
package unnamed;

/** BillingFlowParams.ProductDetailsParams.Builder: the product (F) and an offer token (m). */
public final class jd5 {
    public final int kind;
    public ks1 product;
    public String m;

    public jd5(int kind) {
        this.kind = kind;
    }

    public void F(ks1 productDetails) {
        this.product = productDetails;
    }

    /** The built ProductDetailsParams: the product and its offer token. */
    public Object[] c() {
        return new Object[]{product, m};
    }
}
