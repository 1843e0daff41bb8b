// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * Scores a value: 0 when it does not match at all, higher the better it matches.
 */
public interface ValueListener {
    int matches(Object value);
}
