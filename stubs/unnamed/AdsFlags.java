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

    /** Whether queued ad requests are dropped while the ad queue is closed. */
    public static final AdFlag queueGateFlag = new AdFlag(Boolean.FALSE);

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

    /** Whether an ad's view fills the container it is put in (else it keeps its own size). */
    public static final AdFlag adViewFillsContainer = new AdFlag(Boolean.FALSE);

    /** Whether the config of an ad response is cached. */
    public static final AdFlag CONFIG_CACHE = new AdFlag(Boolean.FALSE);

    /** Whether the signals of a request are gathered together with its response. */
    public static final AdFlag COMBINED_SIGNALS = new AdFlag(Boolean.FALSE);

    /** Whether the status of an adapter carries the version of its SDK. */
    public static final AdFlag includeSdkVersion = new AdFlag(Boolean.FALSE);

    /** Whether the status of an adapter carries whether it is enabled. */
    public static final AdFlag includeEnabledState = new AdFlag(Boolean.FALSE);

    /** Whether the timings and status codes of signal requests are recorded. */
    public static final AdFlag requestTimingFlag = new AdFlag(Boolean.FALSE);

    /** Whether the package named by an overlay event is left out of the overlay's state. */
    public static final AdFlag overlayPackageFlag = new AdFlag(Boolean.FALSE);

    /** Whether failures of the topics lookup are reported unsampled. */
    public static final AdFlag TOPICS_UNSAMPLED_REPORTING = new AdFlag(Boolean.FALSE);

    /** Whether a signals request times out. */
    public static final AdFlag SIGNALS_TIMEOUT_ENABLED = new AdFlag(Boolean.FALSE);

    /** How long a signals request may take, in seconds. */
    public static final AdFlag SIGNALS_TIMEOUT_SECONDS = new AdFlag(60);

    /** How long the gathering of a request's signals may take, in milliseconds. */
    public static final AdFlag SIGNAL_TIMEOUT_MILLIS = new AdFlag(1000L);

    /** Whether the address of a loaded ad is pinged through the app's measurement. */
    public static final AdFlag pingUrlFlag = new AdFlag(Boolean.FALSE);

    /** Whether a shown ad's session takes the app's ad session id. */
    public static final AdFlag SYNC_SESSION_ID = new AdFlag(Boolean.FALSE);

    /** Whether a refused JavaScript engine reference is reported as a failure (else let go). */
    public static final AdFlag REPORT_JS_FAILURE = new AdFlag(Boolean.FALSE);

    /**
     * Whether a load through the remote ad request service that succeeded is reported as
     * finished.
     */
    public static final AdFlag primaryFlag = new AdFlag(Boolean.FALSE);

    /**
     * Whether a load through the remote ad request service that failed with the SDK's internal
     * error (zzba) is reported as finished.
     */
    public static final AdFlag secondaryFlag = new AdFlag(Boolean.FALSE);
}
