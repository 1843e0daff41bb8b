// Stand-in for a class of the Google Mobile Ads SDK's ad-shield part (play-services-ads, renamed in
// this code), which no registry here serves.
package unnamed;

/**
 * A hidden name could not be recovered.
 */
public final class DecryptionException extends Exception {
    public DecryptionException(String message) {
        super(message);
    }
}
