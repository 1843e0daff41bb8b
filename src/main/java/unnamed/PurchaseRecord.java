package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One purchase as the billing client reports it (its JSON): the products it buys and its state
 * (1 purchased, 2 pending).
 */
public final class PurchaseRecord {
    public final JSONObject json;

    public PurchaseRecord(JSONObject json) {
        this.json = json;
    }

    public ArrayList<String> getProductIds() {
        ArrayList<String> ids = new ArrayList<>();
        // A "productIds" list takes precedence. The single "productId" is read only when no list
        // is present.
        JSONArray list = json.optJSONArray("productIds");
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                ids.add(list.optString(i));
            }
        } else if (json.has("productId")) {
            ids.add(json.optString("productId"));
        }
        // The list is empty when the JSON has neither key.
        return ids;
    }

    /** The product type the JSON names ("inapp", "subs", ...). */
    public String getType() {
        return json.optString("type");
    }

    public int getPurchaseState() {
        // The JSON keeps 0 for purchased and 4 for pending; the app sees 1 and 2.
        switch (json.optInt("purchaseState", 1)) {
            case 0:
                return 1;
            case 4:
                return 2;
            default:
                // Any other JSON state gives 0, meaning neither purchased nor pending.
                return 0;
        }
    }
}
