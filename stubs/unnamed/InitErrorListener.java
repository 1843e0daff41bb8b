// Stand-in for an interface of the Google Mobile Ads SDK (play-services-ads, renamed in this code),
// which no registry here serves. Ads never load in this build.
package unnamed;

/**
 * Told when the ads SDK could not initialize.
 */
public interface InitErrorListener {
    void notifyFailure(Exception error);
}
