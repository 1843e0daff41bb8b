// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * A shown ad: its session settings; start begins its session.
 */
public abstract class Screen implements ResultInfo {
    public final SessionSettings settings = new SessionSettings();

    public abstract void start();
}
