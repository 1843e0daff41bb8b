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

    /** The name of the view tag id whose value excludes a view from content collection. */
    public static final AdFlag CONTENT_TAG_ID_NAME = new AdFlag("ads_content_tag");

    /** Whether the SDK's logger module is loaded. */
    public static final AdFlag CLEARCUT_LOGGER_ENABLED = new AdFlag(Boolean.FALSE);

    /** Whether an engine creation error goes to the load callback. */
    public static final AdFlag JS_ENGINE_ERROR_TO_CALLBACK = new AdFlag(Boolean.TRUE);

    /** Whether an engine creation error is reported only once. */
    public static final AdFlag REPORT_JS_ENGINE_ERROR_ONCE = new AdFlag(Boolean.TRUE);

    /** How long an engine may take to load, in milliseconds. */
    public static final AdFlag JS_ENGINE_LOAD_TIMEOUT = new AdFlag(60000);
}
