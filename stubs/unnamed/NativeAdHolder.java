// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * A native ad as its view sees it: the holder of its media views (null until it has media).
 */
public final class NativeAdHolder {
    public MediaViewHolder mediaViewHolder;
}
