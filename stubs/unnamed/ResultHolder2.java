// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * The result a listener of a rendered ad keeps: the ad's views.
 */
public final class ResultHolder2 {
    public final AdViewHolder holder;

    public ResultHolder2(AdViewHolder holder) {
        this.holder = holder;
    }
}
