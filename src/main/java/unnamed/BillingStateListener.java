package unnamed;

import java.util.List;

/**
 * Told by the billing client that the user's purchases changed, with the result of the call.
 */
public interface BillingStateListener {
    /**
     * purchases can be null; handlePurchases drops a null list.
     */
    void dispatch(lg result, List purchases);
}
