// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build.
package unnamed;

import com.google.android.gms.ads.internal.client.zzea;

/**
 * A cached ad response with the score it was ranked by (higher is served first).
 */
public class ScoredResponse extends zzea {
    public final double score;

    public ScoredResponse(double score) {
        this.score = score;
    }
}
