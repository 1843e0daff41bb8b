// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * The ad server's answer to an ad request: its body (JSON) and the config read from it.
 */
public final class AdServerResponse {
    public final String body;
    public final Object config;

    public AdServerResponse(String body, Object config) {
        this.body = body;
        this.config = config;
    }
}
