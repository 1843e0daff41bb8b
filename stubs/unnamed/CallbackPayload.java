// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build.
package unnamed;

/**
 * A listener an ads SDK script calls with its event's data.
 */
public interface CallbackPayload {
}
