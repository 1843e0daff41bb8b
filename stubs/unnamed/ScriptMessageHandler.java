// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build.
package unnamed;

/**
 * Handles one kind of message that the ads SDK's script sends to the app's side.
 */
public interface ScriptMessageHandler {
}
