// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * Listens to the events of a rendered ad and keeps them in its result.
 */
public final class AdEventListener2 {
    public ResultHolder2 result;
}
