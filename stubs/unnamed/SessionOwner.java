// Stand-in for a type of the IAB Open Measurement SDK that the Google Mobile Ads SDK bundles
// (renamed in this code); neither is served here. Ads never load in this build.
package unnamed;

/**
 * Who reports an ad session's events: the app's code, the ad's script, or nobody.
 */
public enum SessionOwner {
    NATIVE,
    JAVASCRIPT,
    NONE
}
