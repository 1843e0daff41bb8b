// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * A source of signals read from the state of an ad request.
 */
public final class RequestStateSource {
    public final RequestState state;

    public RequestStateSource(RequestState state) {
        this.state = state;
    }
}
