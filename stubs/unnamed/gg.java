// Stand-in for a class of Google Play Billing (obfuscated name, as the app calls it). The billing
// library is not served here: this stand-in never connects to Google Play, so every request answers
// "service disconnected" / unpaid; only a test may put a purchase in (eg.testPurchases).
package unnamed;

import java.util.ArrayList;

/** BillingFlowParams: what a purchase flow buys. */
public final class gg {
    public final ArrayList productDetailsParams;
    public final ArrayList oldPurchases;
    public final o70 subscriptionUpdate;

    public gg(ArrayList productDetailsParams, ArrayList oldPurchases, o70 subscriptionUpdate) {
        this.productDetailsParams = productDetailsParams;
        this.oldPurchases = oldPurchases;
        this.subscriptionUpdate = subscriptionUpdate;
    }
}
