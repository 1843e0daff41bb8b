// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * The request side of an ad's config: the config of the response (a) it was built for.
 */
public final class AdRequestConfig {
    public final RequestContext a;

    public AdRequestConfig(RequestContext a) {
        this.a = a;
    }
}
