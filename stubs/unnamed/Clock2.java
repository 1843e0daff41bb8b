// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * The timing of one request of the ads SDK: when it was made and the HTTP status code it got.
 */
public final class Clock2 {
    public long timestamp;
    public int statusCode;
}
