// Stand-in for a class of Google Play Billing (obfuscated name, as the app calls it). The billing
// library is not served here: this stand-in never connects to Google Play, so every request answers
// "service disconnected" / unpaid; only a test may put a purchase in (eg.testPurchases).
package unnamed;

import org.json.JSONObject;

/** Purchase: b the purchase's JSON (productId, purchaseState, purchaseToken, ...). */
public final class z92 {
    public final JSONObject b;

    public z92(JSONObject json) {
        this.b = json;
    }
}
