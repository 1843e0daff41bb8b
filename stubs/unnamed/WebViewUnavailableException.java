// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * Thrown when the ads SDK cannot get a web view.
 */
public final class WebViewUnavailableException extends Exception {
    public WebViewUnavailableException(String message) {
        super(message);
    }
}
