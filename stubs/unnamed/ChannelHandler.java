// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build.
package unnamed;

/**
 * An object of the SDK's object graph that a channel of ad events is handed to.
 */
public interface ChannelHandler {
}
