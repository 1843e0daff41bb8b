// Stand-in for a class of Google Play Billing (obfuscated name, as the app calls it). The billing
// library is not served here: this stand-in never connects to Google Play, so every request answers
// "service disconnected" / unpaid; only a test may put a purchase in (eg.testPurchases).
package unnamed;

import java.util.List;

/** QueryProductDetailsParams.Builder: l the products. */
public final class tx2 {
    public final int capacity;
    public List l;

    public tx2(int capacity) {
        this.capacity = capacity;
    }
}
