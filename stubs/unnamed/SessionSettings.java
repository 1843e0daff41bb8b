// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * The settings of a shown ad's session: its session id (value).
 */
public final class SessionSettings {
    public Object value;
}
