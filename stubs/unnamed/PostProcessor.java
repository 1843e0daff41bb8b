// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * Hands the parts of an ad response to their handlers: handler holds the handlers of JSON parts
 * (first) and of string-map parts (second), each by part key.
 */
public final class PostProcessor {
    public final MultiTaskHandler handler;

    public PostProcessor(MultiTaskHandler handler) {
        this.handler = handler;
    }
}
