package unnamed;

/**
 * Hands the purchases the billing client reports to the billing manager.
 */
public final class PurchaseHandler {
    public final BillingManager manager;

    public PurchaseHandler(BillingManager manager) {
        // The manager is kept as given, and reported purchases go to it.
        this.manager = manager;
    }
}
