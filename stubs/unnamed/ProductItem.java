// Stand-in for the ProductDetails class of Google Play Billing, which no registry here serves.
// The billing stand-in never queries Google Play, so only a test's own code makes one.
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The details of one product as Google Play describes it in JSON, with its product type
 * ("inapp" or "subs").
 */
public final class ProductItem {
    public final JSONObject json;
    public final String productType;

    /**
     * Unlike Play Billing, this takes a product with an empty id or type without throwing.
     */
    public ProductItem(String jsonText) throws JSONException {
        this.json = new JSONObject(jsonText);
        this.productType = this.json.optString("type");
    }

    /** The offer token of the one-time purchase offer, or null when there is none. */
    public String getOneTimeOfferToken() {
        JSONObject offer = json.optJSONObject("oneTimePurchaseOfferDetails");
        return offer != null && offer.has("offerToken") ? offer.optString("offerToken") : null;
    }

    /** The subscription offers, or null for a product that is no subscription. */
    public JSONArray getSubscriptionOfferDetails() {
        return json.optJSONArray("subscriptionOfferDetails");
    }
}
