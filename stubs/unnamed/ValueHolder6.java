// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * Creates one object of the ads SDK's object graph.
 */
public interface ValueHolder6 {
    Object create();
}
