// Stand-in for a class of Google Play Billing (obfuscated name, as the app calls it). The billing
// library is not served here: this stand-in never connects to Google Play, so every request answers
// "service disconnected" / unpaid; only a test may put a purchase in (eg.testPurchases).
package unnamed;

import java.util.List;

/** QueryProductDetailsParams: the products asked about. */
public final class hk4 {
    public final List a;

    public hk4(tx2 builder) {
        this.a = builder.l;
    }
}
