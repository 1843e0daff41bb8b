// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * A reward an ad gave, in the form the ads service takes it: its type and amount.
 */
public final class RewardItemWrapper {
    public final String type;
    public final int amount;

    public RewardItemWrapper(RewardItem item) {
        this.type = item != null ? item.getType() : "";
        this.amount = item != null ? item.getAmount() : 1;
    }
}
