package unnamed;

/**
 * The billing client's hold on the manager that owns it, to hand purchase updates back.
 */
public class BillingClientHolder {
    /**
     * Final, so the holder always reports to the manager it was built with.
     */
    public final BillingManager owner;

    public BillingClientHolder(BillingManager owner) {
        this.owner = owner;
    }
}
