// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build.
package unnamed;

/**
 * Something an ads SDK script can register callbacks with.
 */
public interface CallbackRegistry {
}
