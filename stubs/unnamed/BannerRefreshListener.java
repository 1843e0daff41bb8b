// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build.
package unnamed;

/**
 * Told that a banner refresh was skipped because the banner could not be seen.
 */
public interface BannerRefreshListener {
    void onRefreshSkipped(int viewState);
}
