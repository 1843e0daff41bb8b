// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. The SDK reads its flags from its server; this build contacts none, so
// every flag keeps the default it is declared with.
package unnamed;

/**
 * One setting of the ads SDK with its default value.
 */
public final class AdFlag {
    public final Object defaultValue;

    public AdFlag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** The flag's value: its default, as no flag source is served. */
    public final Object get() {
        return defaultValue;
    }
}
