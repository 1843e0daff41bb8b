// Stand-in for a class of the Google Mobile Ads SDK's ad-shield part (play-services-ads, renamed in
// this code), which no registry here serves. Ads never load in this build.
package unnamed;

import android.content.Context;

/**
 * The ad-shield client; it keeps the application context the shield is made for.
 */
public final class ShieldOwner {
    public final Context context;

    public ShieldOwner(Context context) {
        this.context = context.getApplicationContext();
    }
}
