// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code),
// which no registry here serves. Ads never load in this build, so no load context is ever made.
package unnamed;

/**
 * The context of one ad load. The app code only passes it along.
 */
public final class AdLoadContext {
}
