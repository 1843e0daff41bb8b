// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * The state of one ad request once the ad server has answered: the server's response and the parts
 * of it that go to handlers (info).
 */
public final class RequestState {
    public final AdServerResponse response;
    public final AdResponseInfo info = new AdResponseInfo();

    public RequestState(AdServerResponse response) {
        this.response = response;
    }
}
