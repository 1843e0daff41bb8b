// Stand-in for the BillingFlowParams.ProductDetailsParams class of Google Play Billing, which no
// registry here serves.
package unnamed;

/**
 * One product of a purchase flow: its details (key) and, for a subscription, the offer token.
 */
public final class KeyValuePair {
    public final ProductItem key;
    public final String offerToken;

    public KeyValuePair(ProductItem key, String offerToken) {
        this.key = key;
        this.offerToken = offerToken;
    }
}
