// Stand-in for a class of Google Play Billing (obfuscated name, as the app calls it). The billing
// library is not served here: this stand-in never connects to Google Play, so every request answers
// "service disconnected" / unpaid; only a test may put a purchase in (eg.testPurchases).
package unnamed;

import java.util.ArrayList;

/** BillingFlowParams.Builder: k the product details params, l purchases to replace, m the subscription update. */
public final class wo5 {
    public ArrayList k;
    public ArrayList l;
    public o70 m;

    public gg b() {
        return new gg(k, l, m);
    }
}
