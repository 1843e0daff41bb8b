// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * The secondary media loader of an ad loader of the ads SDK, over the app-wide source it was built
 * from. Ads never load in this build, so it is never asked for media.
 */
public final class AdMediaLoader2 {
    public final Object source;

    public AdMediaLoader2(Object source) {
        this.source = source;
    }
}
