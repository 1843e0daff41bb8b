package unnamed;

import java.util.ArrayList;

/**
 * Told when the billing client is set up and when the user's purchases are known or change.
 */
public interface BillingUpdatesListener {
    /**
     * Called after every connect attempt, whether or not the client connected.
     */
    void onBillingSetupFinished();

    void onPurchasesUpdated(ArrayList purchases);
}
