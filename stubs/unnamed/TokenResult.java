// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * A token signal of an ad request: the token, or an error code, or null; kind tells which signal it
 * is.
 */
public final class TokenResult {
    public final String value;
    public final int kind;

    public TokenResult(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
