// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * Reports the traces of the ads SDK's work. The SDK sends them to its servers; no network address
 * is contacted in this build, so the reporter sends nothing.
 */
public final class SignalsReporter {
    public final void report(RequestTrace trace, boolean unsampled) {
    }
}
