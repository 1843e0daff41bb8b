// Stand-in for the BillingFlowParams class of Google Play Billing, which no registry here serves.
// The billing stand-in cannot start a purchase flow; these params are only built and checked.
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;

/**
 * What a purchase flow buys: the SKUs or the product details, whether they name a package, and
 * the subscription update settings.
 */
public final class BillingFlowParams {
    public final int kind;
    public boolean hasPackageName;
    public ProtoUtil2 extraParams;
    public ArrayList skuList;
    public ImmutableList productDetailsList;

    public BillingFlowParams(int kind) {
        this.kind = kind;
    }
}
