// Stand-in for a class of the Google Mobile Ads SDK's ad-shield part (play-services-ads, renamed in
// this code), which no registry here serves. Ads never load in this build: no shield can be made,
// and create says so.
package unnamed;

import android.content.Context;

/**
 * Makes the ad shield for a context.
 */
public final class ShieldFactory {
    private ShieldFactory() {
    }

    public static Object create(Context context, String name) {
        throw new UnsupportedOperationException("The ads SDK (" + name + ") is not part of this build");
    }
}
