// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * Renders a native ad from its response with the given config, for the request it answers. Ads
 * never load in this build, so it never renders.
 */
public final class NativeRenderer {
    public final AdResponse response;
    public final AdConfigSource config;
    public final RequestContext requestContext;

    public NativeRenderer(AdResponse response, AdConfigSource config, RequestContext requestContext) {
        this.response = response;
        this.config = config;
        this.requestContext = requestContext;
    }
}
