// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * The session of an ad loader of the ads SDK: its media loaders and the listener it reports to.
 * Ads never load in this build, so no session ever starts loading.
 */
public final class AdLoaderSession {
    public final AdMediaLoader mediaLoader;
    public final AdMediaLoader2 secondaryLoader;
    public final AdEventListener3 listener;

    public AdLoaderSession(AdMediaLoader mediaLoader, AdMediaLoader2 secondaryLoader, AdEventListener3 listener) {
        this.mediaLoader = mediaLoader;
        this.secondaryLoader = secondaryLoader;
        this.listener = listener;
    }
}
