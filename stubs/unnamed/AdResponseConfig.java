// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * The config of an ad response that the app's code reads: the address to ping when the ad loaded.
 */
public final class AdResponseConfig {
    public final String url;

    public AdResponseConfig(String url) {
        this.url = url;
    }
}
