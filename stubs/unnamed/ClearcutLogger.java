// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build.
package unnamed;

/**
 * The SDK's logger in its dynamically delivered module.
 */
public interface ClearcutLogger {
}
