package unnamed;

/**
 * Build switches of the ad mix.
 */
public final class AppFlags {
    /**
     * Turns on the device-specific handling of app-open ads: deferring the show on some brands,
     * and noticing that the screen went off when the app stopped.
     */
    public static final boolean extraChecks = true;

    /**
     * No instances; the class holds constants only.
     */
    private AppFlags() {
    }
}
