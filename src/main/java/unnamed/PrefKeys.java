package unnamed;

/**
 * The keys of the unlock counter ("unlock_preferences"): the count carried from before, and the
 * count of unlocks.
 */
public final class PrefKeys {
    private static final String[] UNLOCK_KEYS = {"unlock_times_last", "unlock_times"};

    private PrefKeys() {
    }

    /** The unlock counter's keys; index 1 is the count of unlocks. */
    public static String[] keys() {
        // A copy, so callers cannot change the shared array.
        return UNLOCK_KEYS.clone();
    }
}
