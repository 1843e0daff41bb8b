// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * A token the ads SDK got for a request (null when there is none).
 */
public final class TokenInfo {
    public final String token;

    public TokenInfo(String token) {
        this.token = token;
    }
}
