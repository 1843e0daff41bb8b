// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves: the SDK's flags that the app's code reads. Ads never load in this build;
// every flag keeps its default, and the defaults keep the SDK's optional parts off.
package unnamed;

/**
 * The flags of the ads SDK.
 */
public final class AdsFlags {
    private AdsFlags() {
    }

    /** Whether the ad shield is made. */
    public static final AdFlag adShieldFlag = new AdFlag(Boolean.FALSE);

    /** The version of a bundled lite ads SDK to ask for its info; 0 for none. */
    public static final AdFlag liteSdkVersion = new AdFlag(0L);

    /** Whether the lite SDK's adapter creator is preferred. */
    public static final AdFlag adapterCreatorEnabled = new AdFlag(Boolean.FALSE);

    /** Whether the RTB adapter patterns ignore case. */
    public static final AdFlag rtbRegexCaseInsensitive = new AdFlag(Boolean.FALSE);
}
