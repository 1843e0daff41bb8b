// Stand-in for a class of Google Play Billing (obfuscated name, as the app calls it). The billing
// library is not served here: this stand-in never connects to Google Play, so every request answers
// "service disconnected" / unpaid; only a test may put a purchase in (eg.testPurchases).
package unnamed;

import java.util.ArrayList;

/** ProductDetails: c the product id, h the subscription offers, productType "inapp" or "subs". */
public final class ks1 {
    public String c;
    public ArrayList h = new ArrayList();
    public String productType;
}
